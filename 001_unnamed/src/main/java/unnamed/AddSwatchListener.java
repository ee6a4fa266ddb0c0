/*
 * Stores the chooser's current color, labelled with the RGB label text, as the selected swatch and
 * puts it in the swatch list.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddSwatchListener implements ActionListener {

    final ColorChooserPanel owner;

    AddSwatchListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // create a new swatch
        owner.selectedSwatch = new ColorValue(owner.colorChooser.getColor(), owner.rgbLabel.getText());
        int idx = owner.findSwatchIndex(owner.selectedSwatch);
        // A non-negative index means a matching swatch already exists, so it is replaced;
        // otherwise the new swatch is appended at the end.
        if (idx >= 0) {
            owner.swatchModel.set(idx, owner.selectedSwatch);
        } else {
            owner.swatchModel.addElement(owner.selectedSwatch);
        }
    }
}
