/*
 * Replaces the whole swatch list with the set from DefaultSwatches, clearing first so the defaults
 * are not appended after existing swatches.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadDefaultSwatchesListener implements ActionListener {

    final ColorChooserPanel owner;

    LoadDefaultSwatchesListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.swatchModel.clear();
        ColorValue[] vals = DefaultSwatches.defaults();
        for (int i = 0; i < vals.length; i++) {
            owner.swatchModel.addElement(vals[i]);
        }

    }
}
