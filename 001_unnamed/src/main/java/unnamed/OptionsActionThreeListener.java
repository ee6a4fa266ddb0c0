/*
 * Turns an action on its source into a call to the owning PreferencesDialog's apply; the event's
 * contents are never read, and the owner is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionThreeListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsActionThreeListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    /**
     * Applies the settings
     * @param evt containing ActionEvent data
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.apply();
    }
}
