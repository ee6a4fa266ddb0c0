/*
 * Reserves room in a byte array that grows in fixed steps. advance claims count bytes and returns
 * where they start, getBuffer exposes the live array for the caller to fill, and trim cuts the
 * array down to the claimed length.
 */
package unnamed;

import java.io.Serializable;

public class GrowableByteBuffer implements Serializable {

    private int capacity;
    private byte[] buffer;
    private int length;

    public GrowableByteBuffer() {
        this(2048);
    }

    public GrowableByteBuffer(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        } else {
            this.capacity = 2048;
        }
        this.buffer = new byte[this.capacity];
        this.length = 0;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public int getLength() {
        return this.length;
    }

    public byte byteAt(int index) {
        return this.buffer[index];
    }

    /**
     * The array grows when length plus count reaches its size, even on an exact fit, adding
     * capacity until there is room. For example, capacity 2048, length 2000 and count 100 give a
     * 4096-byte array and return 2000. Fetch getBuffer again after this call, because the array
     * may have been replaced.
     */
    public int advance(int count) {
        int start = this.length;
        int bufferLength = this.buffer.length;
        if ((this.length + count) >= bufferLength) {
            int newLength = bufferLength + this.capacity;
            while ((this.length + count) >= newLength) {
                newLength += this.capacity;
            }
            byte[] newBuffer = new byte[newLength];
            System.arraycopy(this.buffer, 0, newBuffer, 0, bufferLength);
            this.buffer = newBuffer;
        }
        this.length += count;
        return start;
    }

    public void trim() {
        if (this.length < this.buffer.length) {
            byte[] newBuffer = new byte[this.length];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
            this.buffer = newBuffer;
        }
    }
}
