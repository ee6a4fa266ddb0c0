/*
 * Reacts to the dialog's X or Y scale field firing. It parses the typed scale and updates the
 * matching image width or height field. When proportions are locked, it mirrors both the scale
 * text and the derived size onto the other axis.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoordinateFieldListener implements ActionListener {

    final BoxPropertiesDialog owner;

    CoordinateFieldListener(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        KeyboardTextField source = (KeyboardTextField) e.getSource();
        float val;
        try {
            val = ValueConverter.toFloat(source.getText());
        } catch (RuntimeException ex) {
            UnitUtils.beep2();
            return;
        }

        Document3 content = owner.box.getContent();

        if (source == owner.scaleXField) {

            owner.imageWidthField.setValue(content.scaledWidth(val));

            if (owner.keepIsoCheck.isSelected()) {
                // The raw text is copied rather than the parsed number, so both scale fields show
                // exactly what was typed.
                owner.scaleYField.setText(source.getText());
                owner.imageHeightField.setValue(content.scaledHeight(val));
            }

        } else if (source == owner.scaleYField) {

            owner.imageHeightField.setValue(content.scaledHeight(val));

            if (owner.keepIsoCheck.isSelected()) {
                owner.scaleXField.setText(source.getText());
                owner.imageWidthField.setValue(content.scaledWidth(val));
            }
        }
    }
}
