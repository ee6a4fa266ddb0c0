/*
 * Copies the source check box's selected state into the General.WizardCheck preference; the event
 * source must be a JCheckBox.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class WizardCheckListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        JCheckBox jcb = (JCheckBox) e.getSource();
        Preferences.setBoolean("General.WizardCheck", jcb.isSelected());
    }
}
