/*
 * Forwards the Replace All button to the dialog's replaceAll, which replaces across the selected
 * article and reports the count.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplaceAllListener implements ActionListener {

    final ReplaceDialog owner;

    ReplaceAllListener(ReplaceDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.replaceAll();
    }
}
