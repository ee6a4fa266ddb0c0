/*
 * Cancel button handler. While an export is running it aborts it and returns the dialog to its
 * ready state; otherwise it closes the dialog through closeDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPsCancelListener implements ActionListener {

    final ExportPsDialog dialog;

    ExportPsCancelListener(ExportPsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // status 1: export running, stop it and keep the dialog open
        if (dialog.exporter != null && dialog.exporter.getStatus() == 1) {
            dialog.exporter.cancel();
            dialog.progressTimer.stop();
            dialog.progressBar.setVisible(false);
            dialog.exportButton.setEnabled(true);
        } else {
            dialog.closeDialog();
        }
    }

}
