/*
 * Background thread that runs the export; any exception is only logged, and the dialog learns the
 * outcome through the exporter status that the timer polls.
 */
package unnamed;

class ExportPngWorker extends Thread {

    final ExportPngDialog dialog;

    ExportPngWorker(ExportPngDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        try {
            dialog.exporter.export(dialog.fileField.getText());
        } catch (Exception exc) {
            ExportPngDialog.logger.warn("", exc);
        }
    }
}
