/*
 * Runs a two-phase send of a PDF to a URL in one ProgressDialog. First a 200 ms timer polls the
 * PdfExporter as it writes the file. When the exporter reports status 2, the timer stops and an
 * UploadThread posts the file with the given headers. From then on, TransmitListener drives the
 * same dialog. getStatus and getResponseHeaders read the Uploader that UploadThread stores in the
 * package-private upload field.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendListener implements ActionListener {
    static final Logger LOG = LoggerFactory.getLogger(SendListener.class);
    private PdfExporter task;
    private File file;
    private String url;
    private Properties headers;
    private int status = 0;
    /**
     * Package-private so that UploadThread can hand this dialog to TransmitListener and dispose it
     * on error.
     */
    ProgressDialog dialog;
    /**
     * Set by UploadThread on its own thread; null until the upload starts, and reset to null at
     * the start of each UploadThread run.
     */
    Uploader upload;
    private Timer timer;

    public SendListener(PdfExporter task, File file, String url, Properties headers) {
        this.task = task;
        this.file = file;
        this.url = url;
        this.headers = headers;
        this.dialog = new ProgressDialog(Main.getMainFrame(), Messages2.get("SendListener.Sending"), task);
        this.dialog.setMessage(Messages2.get("SendListener.Writing"));
    }

    public void show() {
        if(this.timer == null) {
            this.timer = new Timer(200, this);
            this.timer.start();
        }

        this.dialog.setVisible(true);
    }

    public int getStatus() {
        // Returns 1 only when an upload exists and its HTTP response code is exactly 200; anything
        // else, including no upload yet, gives 0.
        return this.upload != null && this.upload.getResponseCode() == 200?1:0;
    }

    public Properties getResponseHeaders() {
        return this.upload == null?null:this.upload.getResponseProperties();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.dialog.setValue(this.task.getCurrentPage());
        String label = this.task.getPageLabel();
        if(label != null) {
            this.dialog.setDetailTwo(Messages2.get("SendListener.Processing") + " : " + label);
        }

        // The dialog stays open on success because the upload phase reuses it, and
        // TransmitListener disposes it after an HTTP 200.
        if(this.task.getStatus() == 2) {
            this.timer.stop();
            this.startUpload(this.file, this.url, this.headers);
        } else if(this.task.getStatus() == 3) {
            this.timer.stop();
            this.dialog.dispose();
            Dialogs.showError(Messages2.get("ExportPDFPanel.ExportError"));
            this.file.delete();
        } else if(this.dialog.isFinished()) {
            this.task.cancel();
            // As in the save flow, the timer stops only after the partial file is deleted, so
            // later ticks retry the cancel and the delete.
            if(this.file.delete()) {
                this.timer.stop();
            }
        }

    }

    /**
     * The upload runs on a separate thread so that the event thread that called actionPerformed is
     * not blocked.
     */
    private void startUpload(File file, String url, Properties headers) {
        (new UploadThread(this, url, file, headers)).start();
    }
}
