/*
 * Forwards the action to the panel's save method; this listener holds only a reference to the
 * owning panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener2 implements ActionListener {

    final ColorChooserPanel owner;

    SaveListener2(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.save();
    }
}
