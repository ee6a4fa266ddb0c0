/*
 * Output stream wrapper that passes every write straight to the wrapped stream and keeps a running
 * byte total, which it reports to TransferListener objects. After each write, countBytes decides
 * whether a progress notice is due, using either a byte step or a time step. Flush and close
 * always send a notice, so listeners see the final total when the stream closes. Downloader and
 * ProgressRequestEntity use it to report transfer progress.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import lombok.SneakyThrows;

public class CountingOutputStream extends FilterOutputStream {

    /**
     * Stored as given, not copied, so a list shared with a caller also holds any listeners the
     * caller adds later.
     */
    private ArrayList listeners;
    private long bytesWritten;
    private long lastNotifiedBytes;
    private long lastNotifyTime;
    /**
     * Zero turns off notices triggered by writes; see countBytes for the sign rule.
     */
    private long notifyInterval;

    public CountingOutputStream(OutputStream out) {
        this(out, 0);
    }

    public CountingOutputStream(OutputStream out, int interval) {
        this(out, interval, new ArrayList());
    }

    public CountingOutputStream(OutputStream out, int interval, ArrayList listeners) {
        super(out);
        this.notifyInterval = interval;
        this.listeners = listeners;
        this.bytesWritten = 0;
        this.lastNotifiedBytes = 0;
        this.lastNotifyTime = System.currentTimeMillis();
    }

    @SneakyThrows
    public void close() {
        // Closes the wrapped stream directly; @SneakyThrows lets its IOException escape without a
        // throws clause.
        super.out.close();
        notifyListeners();
    }

    public void flush() throws IOException {
        out.flush();
        notifyListeners();
    }

    /**
     * Each write override goes to the wrapped stream itself rather than through
     * FilterOutputStream's defaults, which route array writes back into the other write methods
     * and would count bytes more than once.
     */
    public void write(byte[] b) throws IOException {
        out.write(b);
        countBytes(b.length);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        countBytes(len);
    }

    public void write(int b) throws IOException {
        out.write(b);
        countBytes(1);
    }

    public void addListener(TransferListener listener) {
        // Duplicates are skipped, so a listener added twice still gets one notice per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // A negative interval is a time span in milliseconds, a positive one a byte count
    private void countBytes(int count) {
        bytesWritten += count;
        if (notifyInterval < 0) {
            long ct = System.currentTimeMillis();
            // Example: with an interval of -50, a notice fires only once more than 50 ms have
            // passed since the last time-triggered notice.
            if ((ct - lastNotifyTime) > -notifyInterval) {
                lastNotifyTime = ct;
                notifyListeners();
            }

        } else if (notifyInterval > 0) {
            long dif = bytesWritten - lastNotifiedBytes;
            // Example: with an interval of 2500 and the last notice at 0 bytes, a notice fires
            // when the total reaches 2500 or more, and the next step is then measured from that
            // total.
            if (dif >= notifyInterval) {
                notifyListeners();
            }
        }
    }

    private void notifyListeners() {
        // The baseline is reset here, so a flush or close also restarts the byte step.
        lastNotifiedBytes = bytesWritten;
        for (int i = 0; i < listeners.size(); i++) {
            TransferListener listener = (TransferListener) listeners.get(i);
            listener.onProgress(bytesWritten);
        }
    }
}
