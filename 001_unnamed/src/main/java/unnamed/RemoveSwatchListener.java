/*
 * Removes the swatch currently selected in the panel's list from the list model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSwatchListener implements ActionListener {

    final ColorChooserPanel owner;

    RemoveSwatchListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int idx = owner.swatchList.getSelectedIndex();
        // An index of -1 means nothing is selected, so the click is ignored instead of failing on
        // removal.
        if (idx != -1) {
            owner.swatchModel.removeElementAt(idx);
        }
    }
}
