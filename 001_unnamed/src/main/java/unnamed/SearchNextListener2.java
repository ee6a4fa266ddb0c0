/*
 * Forwards the Next button to ReplaceDialog.searchNext, which searches from the end of the current
 * selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchNextListener2 implements ActionListener {

    final ReplaceDialog owner;

    SearchNextListener2(ReplaceDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.searchNext();
    }
}
