/*
 * Exports the active document to PDF. The user picks a target in a save dialog, and fixed export
 * settings are written to Preferences. A PdfExporter then runs on a PdfExportThread while a
 * SaveListener3 is shown.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdfExportAction extends ResourceAction {

    /**
     * Package-visible so that PdfExportThread can log export failures through it.
     */
    final static Logger logger = LoggerFactory.getLogger(PdfExportAction.class);

    public PdfExportAction() {
        super("PreviewToPDF");
    }

    public void actionPerformed(ActionEvent e) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("PreviewToPDF.DialogTitle"));
        chooser.setCurrentDirectory(Preferences.getString("PreviewToPDF.Directory", AppPaths.homeDir));
        chooser.addFileFilter(FileFilters2.PDF_FILTER);
        // The suggested file name is the document's own path with its extension replaced by "pdf".
        chooser.setSelectedFile(UnitUtils.replaceExtensionPath(frame.getDocument().getFilePath(), "pdf"));

        if (chooser.showSaveDialog() == JFileChooser.APPROVE_OPTION) {
            exportPdf(frame, chooser.getSelectedFile());
            // Runs after exportPdf returns and replaces the 96 written by applyPdfExportDefaults
            // with 300. A cancelled dialog never reaches this line, and the stored resolution is
            // left as it was.
            Preferences.setInt("ExportPDF.PrintResolution", 300);
            Main.getMainFrame().applyToActiveDocument();
        }
    }

    private boolean exportPdf(DocumentFrame frame, File file) {

        // The settings are written before the exporter is built and its thread started, so any of
        // these keys read during the export see the fixed values.
        applyPdfExportDefaults();
        PdfExporter exporter = startPdfExport(frame.getDocument(), file);
        SaveListener3 listener = new SaveListener3(exporter, file);
        listener.show();
        // Reports success only when the listener's isDone() returns 1.
        return listener.isDone() == 1;
    }

    private PdfExporter startPdfExport(Document2 doc, File file) {

        PdfExporter exporter = new PdfExporter(Main.getMainFrame(), doc);
        // The exporter is returned right after its thread starts, so the caller receives it while
        // the export may still be running.
        new PdfExportThread(this, exporter, file).start();

        return exporter;
    }

    /**
     * Overwrites any stored choices for these keys on every export. It sets no encryption, an
     * empty password and a watermark, disables modify, copy and assembly, and sets both quality
     * values to 1 and the resolution to 96.
     */
    private void applyPdfExportDefaults() {
        Preferences.setBoolean("ExportPDF.Encrypt", false);
        Preferences.setString("ExportPDF.Password", "");
        Preferences.setBoolean("ExportPDF.AddMetaData", false);
        Preferences.setBoolean("ExportPDF.DisablePrint", false);
        Preferences.setBoolean("ExportPDF.DisableModify", true);
        Preferences.setBoolean("ExportPDF.DisableCopy", true);
        Preferences.setBoolean("ExportPDF.DisableAssembly", true);
        Preferences.setBoolean("ExportPDF.AddWatermark", true);
        Preferences.setBoolean("ExportPDF.PrintBleed", false);
        Preferences.setInt("ExportPDF.JPEGQuality", 1);
        Preferences.setInt("ExportPDF.ImageQuality", 1);
        Preferences.setInt("ExportPDF.PrintResolution", 96);
    }
}
