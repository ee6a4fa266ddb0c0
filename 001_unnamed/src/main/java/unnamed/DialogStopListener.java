/*
 * Stop handler for the JPEG export dialog: while an exporter reports status 1 it cancels it and
 * resets the progress controls itself, leaving the dialog open; otherwise it closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogStopListener implements ActionListener {
    final ExportJpegDialog owner;

    DialogStopListener(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The null check covers a press before any export was started.
        if (owner.exporter != null && owner.exporter.getStatus() == 1) {
            owner.exporter.cancel();
            owner.progressTimer.stop();
            owner.progressBar.setVisible(false);
            owner.progressBar.setValue(0);
            owner.exportButton.setEnabled(true);
        } else {
            owner.closeDialog();
        }
    }
}
