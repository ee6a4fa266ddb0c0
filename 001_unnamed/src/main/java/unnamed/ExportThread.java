/*
 * Runs a PDF export to the given file's path on its own thread. Any exception is logged and shown
 * in an error dialog that joins the localized write-failed message with the exception's own
 * message.
 */
package unnamed;

import java.io.File;

class ExportThread extends Thread {

    final ExportWizardPanel wizard;
    final PdfExporter exporter;
    final File file;

    ExportThread(ExportWizardPanel wizard, PdfExporter exporter, File file) {
        super();
        this.wizard = wizard;
        this.exporter = exporter;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            exporter.export(file.getPath());
        } catch (Exception ex) {
            ExportWizardPanel.LOG.warn("", ex);
            Dialogs.showError(Messages2.get("ExportWizardPanel.WriteFailed") + " (" + ex.getLocalizedMessage() + ")");
        }
    }
}
