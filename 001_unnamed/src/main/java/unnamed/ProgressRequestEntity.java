/*
 * Multipart request entity that reports upload progress. writeRequest wraps the connection's
 * output stream in a CountingOutputStream tied to one TransferListener, and closeStreams closes
 * every wrapper made this way so the listener gets a final total.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class ProgressRequestEntity extends MultipartRequestEntity {

    private TransferListener listener;
    private ArrayList streams = new ArrayList();

    public ProgressRequestEntity(Part[] parts, HttpMethodParams params, TransferListener listener) {
        super(parts, params);
        this.listener = listener;
    }

    public void writeRequest(OutputStream out) throws IOException {
        // A stream that already counts is written to directly, so bytes are not counted twice.
        if (out instanceof CountingOutputStream) {
            super.writeRequest(out);
        } else {
            // An interval of -50 makes the wrapper report progress once more than 50 ms have
            // passed since its last time-triggered notice.
            CountingOutputStream cos = new CountingOutputStream(out, -50);
            // Each call adds its own wrapper, so a request written more than once leaves several
            // here, and closeStreams closes them all.
            streams.add(cos);
            cos.addListener(listener);
            super.writeRequest(cos);
        }
    }

    public void closeStreams() {
        for (int i = 0; i < streams.size(); i++) {
            CountingOutputStream cos = (CountingOutputStream) streams.get(i);
            if (cos != null) {
                cos.close();
            }
        }
    }
}
