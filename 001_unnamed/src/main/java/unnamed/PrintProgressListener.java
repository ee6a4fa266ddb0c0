/*
 * Updates a print progress dialog from PrintController.status on each event. Status 0 waits for
 * the dialog to become visible. Status 1 shows the current page. Status 2 fills the bar and moves
 * to 5. Status 3 cancels the job and shows an error. Status 4 cancels silently. Status 5 closes
 * the dialog. Nothing happens until the controller's dialog exists.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintProgressListener implements ActionListener {

    final PrintController dialog;

    PrintProgressListener(PrintController controller) {
        dialog = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {

        if (dialog.dialog == null) {
            return;
        }

        switch (dialog.status) {
        case 0:
            // Case 0 has no break, so once the dialog is visible the status becomes 1 and the same
            // event updates the bar.
            if (dialog.dialog.isVisible()) {
                dialog.status = 1;
            } else {
                return;
            }

        case 1:
            dialog.progressBar.setValue(dialog.printable.getCurrentPage());
            // Pages are counted from zero, so current page 0 shows as "Page 1".
            dialog.progressBar.setString("Page " + (dialog.printable.getCurrentPage() + 1));
            break;

        case 2:
            dialog.progressBar.setValue(dialog.progressBar.getMaximum());
            dialog.progressBar.setString("Page " + (dialog.printable.getCurrentPage() + 1));
            dialog.status = 5;
            break;

        case 3:
            dialog.printerJob.cancel();
            Dialogs.showError(Messages2.get("PrintDocument.Error"));
            dialog.close();
            break;

        case 4:
            dialog.printerJob.cancel();
            dialog.close();
            break;

        case 5:
            dialog.close();
            break;
        }
    }
}
