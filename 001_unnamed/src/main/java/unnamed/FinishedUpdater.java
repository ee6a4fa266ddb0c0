/*
 * Runs on the event thread, posted by TransmitListener.onFinished, and shows the reason phrase for
 * the upload's HTTP response code in the dialog.
 */
package unnamed;

import org.apache.commons.httpclient.HttpStatus;

class FinishedUpdater implements Runnable {
    final TransmitListener owner;

    FinishedUpdater(TransmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.setDetailTwo(Messages2.get("TransmitListener.Finished") + " : ");
        this.owner.dialog.setDetailThree(HttpStatus.getStatusText(this.owner.upload.getResponseCode()));
    }
}
