/*
 * Shows details of the profile currently chosen in the owner's cmykCombo; a non-null value that
 * isn't an IccProfile makes the cast throw ClassCastException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsApplySecondListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsApplySecondListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.showProfileInfo((IccProfile) owner.cmykCombo.getValue());
    }
}
