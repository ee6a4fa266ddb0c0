/*
 * Reports upload progress from an Uploader to a ProgressDialog and reacts to the dialog's cancel.
 * Uploader callbacks can come off the event thread, so every screen update is posted through
 * SwingUtilities.invokeLater as a ResetUpdater, UploadedUpdater or FinishedUpdater, which read the
 * package-private dialog, upload and totalSize fields. onStarted records the size and start time.
 * onProgress works out speed and remaining time. onFinished deletes the temporary file, and on
 * HTTP 200 it may save the document and closes the dialog.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingUtilities;

import org.apache.commons.httpclient.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransmitListener implements CompletionListener, TransferListener {
    private static final Logger LOG = LoggerFactory.getLogger(TransmitListener.class);
    private File file;
    ProgressDialog dialog;
    Uploader upload;
    private long bytesSent;
    private long startTime;
    int totalSize;
    private boolean aborted = false;

    public TransmitListener(File file, ProgressDialog dialog) {
        this.file = file;
        this.dialog = dialog;
        // Registers for the dialog's cancel event, so that onCancel can abort the upload.
        dialog.setCompletionListener(this);
    }

    @Override
    public void onStarted(Object source) {
        this.upload = (Uploader)source;
        this.totalSize = (int)this.upload.getContentLength();
        this.startTime = System.currentTimeMillis();
        this.bytesSent = 0L;
        // A count of 0 takes the reset branch of updateProgress, so the dialog is re-initialised
        // for the upload.
        this.updateProgress(0L);
    }

    @Override
    public void onFinished(Object source) {
        this.upload = (Uploader)source;
        SwingUtilities.invokeLater(new FinishedUpdater(this));
        if(this.upload.getResponseCode() == 200) {
            if(Preferences.getBoolean("ExportSave.Enabled", false)) {
                SaveDocumentAction.saveDocument();
            }

            this.dialog.dispose();
        } else {
            LOG.info(Messages2.get("TransmitListener.HttpError") + " : " + HttpStatus.getStatusText(this.upload.getResponseCode()));
        }

        // The file is deleted whatever the response code.
        this.file.delete();
    }

    @Override
    public void onCancel(ProgressDialog source) {
        // A cancel that arrives before onStarted has stored the Uploader is ignored.
        if(this.upload != null) {
            this.aborted = true;
            this.upload.abort();
            this.file.delete();
        }

    }

    public boolean isAborted() {
        return this.aborted;
    }

    @Override
    public void onProgress(long sent) {
        this.bytesSent = sent;
        this.updateProgress(sent);
    }

    private void updateProgress(long sent) {
        if(sent > 0L) {
            // speed in Ko/s and estimated remaining time in seconds
            double speed = (double)(sent * 1000L) / (1024L * (System.currentTimeMillis() - this.startTime));
            // Remaining bytes divided by bytes per second, plus one second. With totalSize 10 485
            // 760 and the numbers above: 8 388 608 / 524 288 + 1 = 17, shown as "17 sec".
            double remaining = (this.totalSize - sent) / (1024.0D * speed) + 1.0D;
            String uploadedText = Math.round(sent / 1024.0D) + " Ko / " + Math.round(this.totalSize / 1024.0D) + " Ko";
            String speedText = Math.round(speed) + " Ko/s";
            String timeText;
            if(Math.round(remaining) < 60L) {
                timeText = Math.round(remaining) + " sec";
            } else if(Math.round(remaining) < 3600L) {
                int minutes = (int)(remaining / 60.0D);
                timeText = minutes + " min " + (int)(remaining - minutes * 60) + " sec";
            } else {
                int hours = (int)(remaining / 3600.0D);
                timeText = hours + " hr " + (int)((remaining - hours * 3600) / 60.0D) + " min";
            }

            SwingUtilities.invokeLater(new UploadedUpdater(this, uploadedText, speedText, timeText, sent));
        } else {
            SwingUtilities.invokeLater(new ResetUpdater(this));
        }

    }
}
