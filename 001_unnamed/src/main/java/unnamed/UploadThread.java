/*
 * Runs the HTTP upload of the exported file off the event thread for SendListener. It resets the
 * owner's upload field, reads the proxy settings and stores a new Uploader in the owner. It then
 * calls upload() with a TransmitListener that drives the shared dialog. Any exception closes the
 * dialog; an error message follows only when the failure was not a user abort.
 */
package unnamed;

import java.io.File;
import java.util.Properties;

import org.apache.commons.httpclient.ProxyHost;

class UploadThread extends Thread {
    final String url;
    final File file;
    final Properties headers;
    final SendListener owner;

    UploadThread(SendListener owner, String url, File file, Properties headers) {
        this.owner = owner;
        this.url = url;
        this.file = file;
        this.headers = headers;
    }

    @Override
    public void run() {
        TransmitListener listener = null;
        // Cleared first, so that SendListener.getStatus returns 0 and getResponseHeaders returns
        // null while this run has no Uploader.
        this.owner.upload = null;
        ProxySettings proxy = ProxySettings2.getProxy();
        // With no proxy settings, a null ProxyHost is passed to the Uploader.
        ProxyHost proxyHost = proxy == null?null:new ProxyHost(proxy.getHost(), proxy.getPort());

        try {
            SendListener.LOG.info("Upload to : " + this.url);
            listener = new TransmitListener(this.file, this.owner.dialog);
            this.owner.upload = new Uploader(this.file, this.url, proxyHost, this.headers, listener);
            this.owner.upload.upload();
        } catch (Exception e) {
            SendListener.LOG.warn("", e);
            this.owner.dialog.dispose();
            // When the user cancelled, TransmitListener.isAborted is true and the failure from the
            // aborted request is only logged. If the listener was never created, no message is
            // shown either.
            if(listener != null && !listener.isAborted()) {
                Dialogs.showError(Messages2.get("TransmitListener.HttpError") + " (" + e.getLocalizedMessage() + ")");
            }
        }

    }
}
