/*
 * Listener that applies the owning dialog's settings by calling its confirm method whenever the
 * bound control fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateAction implements ActionListener {

    final BoxPropertiesDialog owner;

    UpdateAction(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.confirm();
    }
}
