/*
 * Each time the check box fires an action, stores whether the wizard's text-overflow check is
 * selected in the ExportWizard.CheckTextOverflow preference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextOverflowCheckListener implements ActionListener {

    final ExportWizardPanel wizard;

    TextOverflowCheckListener(ExportWizardPanel wizard) {
        this.wizard = wizard;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Preferences.setBoolean("ExportWizard.CheckTextOverflow", wizard.textOverflowCheck.isSelected());
    }
}
