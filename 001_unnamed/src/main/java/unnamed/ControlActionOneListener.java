/*
 * Forwards any action to the owning PageSetupDialog's onOk, the same call
 * ControlActionThreeListener makes, ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionOneListener implements ActionListener {

    final PageSetupDialog owner;

    ControlActionOneListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onOk();
    }
}
