/*
 * Routes an action to the owning AutoUpdateDialog's saveFile, the same call that DragMouseListener
 * makes on a popup trigger.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {
    final AutoUpdateDialog owner;

    SaveListener(final AutoUpdateDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.saveFile();
    }
}
