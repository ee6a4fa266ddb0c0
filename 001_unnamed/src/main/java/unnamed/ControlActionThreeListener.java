/*
 * Forwards any action to the owning PageSetupDialog's onOk, the same call ControlActionOneListener
 * makes, ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionThreeListener implements ActionListener {

    final PageSetupDialog owner;

    ControlActionThreeListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onOk();
    }
}
