/*
 * Thread that runs the dialog's already-created exporter on the path in the file field; exceptions
 * are only logged, and the progress timer reads the outcome from the exporter's status.
 */
package unnamed;

class ExportPsThread extends Thread {

    final ExportPsDialog dialog;

    ExportPsThread(ExportPsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.exporter.export(dialog.fileNameField.getText());
        } catch (Exception ex) {
            ExportPsDialog.logger.warn("", ex);
        }
    }

}
