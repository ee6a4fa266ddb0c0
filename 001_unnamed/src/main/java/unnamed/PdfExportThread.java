/*
 * Runs one PDF export off the calling thread. Any exception from the export is logged through
 * PdfExportAction's logger and reported in an error dialog that appends its localized message.
 */
package unnamed;

import java.io.File;

class PdfExportThread extends Thread {

    final PdfExporter exporter;
    final File file;
    final PdfExportAction exportAction;

    PdfExportThread(PdfExportAction exportAction, PdfExporter exporter, File file) {
        this.exportAction = exportAction;
        this.exporter = exporter;
        this.file = file;
    }

    public void run() {
        try {
            exporter.export(file.getPath());
        } catch (Exception ex) {
            PdfExportAction.logger.warn("", ex);
            Dialogs.showError(Messages2.get("ExportWizardPanel.WriteFailed")
                    + " (" + ex.getLocalizedMessage() + ")");
        }
    }
}
