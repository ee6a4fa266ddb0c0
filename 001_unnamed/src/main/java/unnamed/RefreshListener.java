/*
 * Forwards the button action to the panel's refresh method; this listener keeps no state of its
 * own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {

    final ColorChooserPanel owner;

    RefreshListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.refresh();
    }
}
