/*
 * Forwards any action to the owning PageSetupDialog's onCancel, the same call
 * ControlActionTwoListener makes, ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionFourListener implements ActionListener {

    final PageSetupDialog owner;

    ControlActionFourListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onCancel();
    }
}
