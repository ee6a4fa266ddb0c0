/*
 * Turns an action on its source into a call to the owning PreferencesDialog's confirm; the event's
 * contents are never read, and the owner is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionOneListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsActionOneListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    /**
     * Confirms the dialog
     * @param evt containing ActionEvent data
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.confirm();
    }
}
