/*
 * Export button handler that starts the background export through ExportPsDialog.startExport.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPsStartListener implements ActionListener {

    final ExportPsDialog dialog;

    ExportPsStartListener(ExportPsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.startExport();
    }

}
