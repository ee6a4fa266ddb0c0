/*
 * Applies the ICC directory typed in the preferences dialog, then rebuilds the RGB, CMYK and gray
 * profile combos and reselects each current profile.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyFontListener implements ActionListener {

    final PreferencesDialog owner;

    ApplyFontListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {

        // The directory is set before any list is read, so every combo model below is built after
        // the change.
        IccProfileManager.setDirectory(owner.iccDirectoryField.getText());

        // Each combo draws on a different list: all profiles for RGB, user profiles for CMYK and
        // built-in profiles for gray.
        owner.rgbCombo.setModel(PreferencesDialog.profileModel(IccProfileManager.listProfiles()));
        owner.rgbCombo.setValue(IccProfileManager.getRgbProfile());

        owner.cmykCombo.setModel(PreferencesDialog.profileModel(IccProfileManager.listUserProfiles()));
        owner.cmykCombo.setValue(IccProfileManager.getCmykProfile());

        owner.grayCombo.setModel(PreferencesDialog.profileModel(IccProfileManager.listBuiltinProfiles()));
        owner.grayCombo.setValue(IccProfileManager.getGrayProfile());
    }
}
