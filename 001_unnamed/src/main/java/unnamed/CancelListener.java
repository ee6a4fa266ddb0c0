/*
 * Routes an action, such as a button click, to the owning AutoUpdateDialog's close method; it
 * keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final AutoUpdateDialog owner;

    CancelListener(final AutoUpdateDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.close();
    }
}
