/*
 * Cancel button for the PDF export: while the exporter reports status 1 it only requests
 * cancellation and leaves the dialog open; otherwise it exits through closeDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportCancelListener implements ActionListener {
    final ExportPDFDialog owner;

    ExportCancelListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.pdfExporter != null && owner.pdfExporter.getStatus() == 1) {
            // Resetting the progress controls is left to ExportProgressListener, which reacts to
            // the status the exporter reports next.
            owner.pdfExporter.cancel();
        } else {
            owner.closeDialog();
        }
    }
}
