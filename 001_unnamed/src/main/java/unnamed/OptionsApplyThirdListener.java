/*
 * Shows details of the profile currently chosen in the owner's grayCombo; a non-null value that
 * isn't an IccProfile makes the cast throw ClassCastException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsApplyThirdListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsApplyThirdListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.showProfileInfo((IccProfile) owner.grayCombo.getValue());
    }
}
