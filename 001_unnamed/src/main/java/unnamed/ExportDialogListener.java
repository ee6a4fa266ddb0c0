/*
 * Each time the action fires, opens a new NetworkProxyDialog and passes it the export wizard
 * panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportDialogListener implements ActionListener {

    final ExportWizardPanel wizard;

    ExportDialogListener(ExportWizardPanel wizard) {
        this.wizard = wizard;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new NetworkProxyDialog(wizard);
    }
}
