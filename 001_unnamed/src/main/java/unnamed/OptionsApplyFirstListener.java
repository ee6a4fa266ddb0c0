/*
 * Shows details of the profile currently chosen in the owner's rgbCombo; a non-null value that
 * isn't an IccProfile makes the cast throw ClassCastException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsApplyFirstListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsApplyFirstListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.showProfileInfo((IccProfile) owner.rgbCombo.getValue());
    }
}
