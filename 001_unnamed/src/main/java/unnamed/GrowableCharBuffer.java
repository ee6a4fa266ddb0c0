/*
 * Reserves room in a char array that grows in fixed capacity steps. advance claims count chars and
 * returns where they start, getBuffer exposes the live array, and trim cuts the array to the
 * claimed length. One constructor adopts an existing array as fully used, and clone duplicates the
 * array.
 */
package unnamed;

import java.io.Serializable;

public class GrowableCharBuffer implements Serializable, Cloneable {

    private int capacity;
    private char[] buffer;
    private int length;

    public GrowableCharBuffer() {
        this(2048);
    }

    public GrowableCharBuffer(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        } else {
            this.capacity = 2048;
        }
        this.buffer = new char[this.capacity];
        this.length = 0;
    }

    /**
     * Adopts the given array as it is and counts all of it as used. Because the array is full, the
     * next advance of any nonnegative count grows it.
     */
    public GrowableCharBuffer(char[] buffer, int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        } else {
            this.capacity = 2048;
        }
        this.buffer = buffer;
        this.length = buffer.length;
    }

    @Override
    public Object clone() {
        // The array is copied so that writes through the clone stay separate from this buffer.
        // length is set afterwards because the constructor counts the whole array as used.
        GrowableCharBuffer clone = new GrowableCharBuffer(this.buffer.clone(), this.capacity);
        clone.length = this.length;
        return clone;
    }

    public char[] getBuffer() {
        return this.buffer;
    }

    public int getLength() {
        return this.length;
    }

    public char charAt(int index) {
        return this.buffer[index];
    }

    /**
     * Returns the old length as the start of the claimed range. After growth the old array is
     * dropped, so a getBuffer result taken before this call no longer receives writes.
     */
    public int advance(int count) {
        int start = this.length;
        int bufferLength = this.buffer.length;
        if ((this.length + count) >= bufferLength) {
            int newLength = bufferLength + this.capacity;
            while ((this.length + count) >= newLength) {
                newLength += this.capacity;
            }
            char[] newBuffer = new char[newLength];
            System.arraycopy(this.buffer, 0, newBuffer, 0, bufferLength);
            this.buffer = newBuffer;
        }
        this.length += count;
        return start;
    }

    /**
     * Shrinks the array to exactly length chars. The next nonnegative advance then grows it again
     * by capacity steps.
     */
    public void trim() {
        if (this.length < this.buffer.length) {
            char[] newBuffer = new char[this.length];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
            this.buffer = newBuffer;
        }
    }
}
