/*
 * Runs the JPEG exporter on its own thread, writing to the path in the dialog's file field; any
 * exception is only logged, with an empty message.
 */
package unnamed;

class DialogSaveThread extends Thread {
    final ExportJpegDialog owner;

    DialogSaveThread(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.exporter.export(owner.fileField.getText());
        } catch (Exception ex) {
            ExportJpegDialog.logger.warn("", ex);
        }
    }
}
