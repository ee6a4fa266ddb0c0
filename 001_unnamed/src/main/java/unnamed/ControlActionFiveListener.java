/*
 * Forwards any action on its source to the owning PageSetupDialog's onApply, without reading the
 * event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionFiveListener implements ActionListener {

    final PageSetupDialog owner;

    ControlActionFiveListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onApply();
    }
}
