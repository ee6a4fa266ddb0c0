/*
 * Swing Timer handler for the PDF export, run every 200 ms on the event thread: it mirrors the
 * exporter's current page and label into the progress bar and reacts to statuses 2, 3 and 4.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportProgressListener implements ActionListener {
    final ExportPDFDialog owner;

    ExportProgressListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.progressBar.setValue(owner.pdfExporter.getCurrentPage());

        String label = owner.pdfExporter.getPageLabel();
        // A null label keeps whatever text the bar last showed.
        if (label != null) {
            owner.progressBar.setString(label);
        }

        // Status 2 disposes the dialog after saving its bounds. Statuses 4 and 3 stop polling,
        // hide and zero the bar and re-enable Export, and 3 also shows the error message. Any
        // other status only updates the bar, so the timer keeps firing.
        if (owner.pdfExporter.getStatus() == 2) {
            owner.progressTimer.stop();
            owner.exportButton.setEnabled(true);
            owner.progressBar.setVisible(false);
            Dialogs.saveBounds((Component) owner, "ExportPDFPanel");
            owner.dispose();
        } else if (owner.pdfExporter.getStatus() == 4) {
            owner.progressTimer.stop();
            owner.progressBar.setVisible(false);
            owner.progressBar.setValue(0);
            owner.exportButton.setEnabled(true);
        } else if (owner.pdfExporter.getStatus() == 3) {
            owner.progressTimer.stop();
            owner.progressBar.setVisible(false);
            owner.progressBar.setValue(0);
            owner.exportButton.setEnabled(true);
            Dialogs.showError(Messages2.get("ExportPDFPanel.ExportError"));
        }
    }
}
