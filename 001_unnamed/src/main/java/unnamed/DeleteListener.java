/*
 * Forwards the button action to the panel's deleteSwatch method, which does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {

    final ColorChooserPanel owner;

    DeleteListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.deleteSwatch();
    }
}
