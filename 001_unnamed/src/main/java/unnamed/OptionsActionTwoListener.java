/*
 * Turns an action on its source into a call to the owning PreferencesDialog's cancel; the event's
 * contents are never read, and the owner is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionTwoListener implements ActionListener {

    final PreferencesDialog owner;

    OptionsActionTwoListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    /**
     * Cancels the dialog
     * @param evt containing ActionEvent data
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.cancel();
    }
}
