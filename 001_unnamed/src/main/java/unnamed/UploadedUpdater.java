package unnamed;

/**
 * Carries strings formatted on the upload thread, so the event thread only copies them into the
 * dialog; the bar value is bytes sent, against maximum totalSize.
 */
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
        this.owner.dialog.setDetailOne(Messages.get("TransmitListener.Uploaded") + " : " + this.uploadedText);
        this.owner.dialog.setDetailTwo(Messages.get("TransmitListener.Speed") + " : " + this.speedText);
        this.owner.dialog.setDetailThree(Messages.get("TransmitListener.ReTime") + " : " + this.timeText);
        this.owner.dialog.setValue((int)this.bytes);
    }
}
