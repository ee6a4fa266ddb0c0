/*
 * Posted by TransmitListener.updateProgress when nothing has been sent yet. It sets the dialog's
 * range to 0 through totalSize and fills in the upload message and the three detail labels with
 * empty values.
 */
package unnamed;

class ResetUpdater implements Runnable {
    final TransmitListener owner;

    ResetUpdater(TransmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.setMinimum(0);
        // totalSize was set in onStarted before this runnable was posted.
        this.owner.dialog.setMaximum(this.owner.totalSize);
        this.owner.dialog.setMessage(Messages2.get("TransmitListener.Uploading"));
        this.owner.dialog.setDetailOne(Messages2.get("TransmitListener.Uploaded") + " : ");
        this.owner.dialog.setDetailTwo(Messages2.get("TransmitListener.Speed") + " : ");
        this.owner.dialog.setDetailThree(Messages2.get("TransmitListener.ReTime") + " : ");
    }
}
