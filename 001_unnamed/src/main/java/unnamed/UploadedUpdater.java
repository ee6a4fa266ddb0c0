/*
 * Carries one set of upload figures prepared by TransmitListener.updateProgress to the event
 * thread. There it writes the uploaded, speed and remaining-time labels and moves the progress bar
 * to the sent byte count. The bar's range was set earlier by ResetUpdater to 0 through totalSize,
 * so the byte count fits that scale.
 */
package unnamed;

class UploadedUpdater implements Runnable {
    final String uploadedText;
    final String speedText;
    final String timeText;
    final long bytes;
    final TransmitListener owner;

    UploadedUpdater(TransmitListener owner, String uploadedText, String speedText, String timeText, long bytes) {
        this.owner = owner;
        this.uploadedText = uploadedText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        this.owner.dialog.setDetailOne(Messages2.get("TransmitListener.Uploaded") + " : " + this.uploadedText);
        this.owner.dialog.setDetailTwo(Messages2.get("TransmitListener.Speed") + " : " + this.speedText);
        this.owner.dialog.setDetailThree(Messages2.get("TransmitListener.ReTime") + " : " + this.timeText);
        // The cast matches the int range set from totalSize, which is also an int.
        this.owner.dialog.setValue((int)this.bytes);
    }
}
