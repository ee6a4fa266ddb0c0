/*
 * Empties the panel's swatch list model when fired; this listener does not store the removed
 * swatches anywhere.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSwatchesListener implements ActionListener {

    final ColorChooserPanel owner;

    ClearSwatchesListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.swatchModel.clear();
    }
}
