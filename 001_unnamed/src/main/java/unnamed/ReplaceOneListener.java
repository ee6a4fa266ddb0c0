/*
 * Forwards the Replace button, which is also the dialog's default button, to
 * ReplaceDialog.replaceOne.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplaceOneListener implements ActionListener {

    final ReplaceDialog owner;

    ReplaceOneListener(ReplaceDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.replaceOne();
    }
}
