/*
 * Forwards any action to the owning PageSetupDialog's onCancel, the same call
 * ControlActionFourListener makes, ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionTwoListener implements ActionListener {

    final PageSetupDialog owner;

    ControlActionTwoListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onCancel();
    }
}
