/*
 * Polling handler for the JPEG export dialog that copies the exporter's current page and label
 * into the progress bar and, on status 2 or 3, stops polling and restores the controls.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogProgressListener implements ActionListener {
    final ExportJpegDialog owner;

    DialogProgressListener(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.progressBar.setValue(owner.exporter.getCurrentPage());
        String label = owner.exporter.getPageLabel();

        // A null label leaves the bar's previous text in place.
        if (label != null) {
            owner.progressBar.setString(label);
        }

        // Status 2 closes the dialog after saving its bounds; status 3 keeps it open with Export
        // re-enabled and shows the error; any other status only updates the bar.
        if (owner.exporter.getStatus() == 2) {
            owner.progressTimer.stop();
            owner.progressBar.setVisible(false);
            owner.exportButton.setEnabled(true);
            Dialogs.saveBounds((Component) owner, "ExportJPEGPanel");
            owner.dispose();
        } else if (owner.exporter.getStatus() == 3) {
            owner.progressTimer.stop();
            owner.progressBar.setVisible(false);
            owner.exportButton.setEnabled(true);
            Dialogs.showError(Messages2.get("ExportJPEGPanel.ExportError"));
        }
    }
}
