/*
 * Runs the PDF export on its own thread so the Timer can update progress meanwhile; the output
 * path is read from fileField, and any exception is only logged.
 */
package unnamed;

class ExportRunThread extends Thread {
    final ExportPDFDialog owner;

    ExportRunThread(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.pdfExporter.export(owner.fileField.getText());
        } catch (Exception e) {
            ExportPDFDialog.log.warn("", e);
        }
    }
}
