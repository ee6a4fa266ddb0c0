/*
 * The inverse of the scale-field listener: when the image width or height field fires, it derives
 * the matching scale from the content. With proportions locked, it copies that scale to the other
 * axis and recomputes the other size from it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoordinateSliderListener implements ActionListener {

    final BoxPropertiesDialog owner;

    CoordinateSliderListener(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        LengthField source = (LengthField) e.getSource();
        Document3 content = owner.box.getContent();

        if (source == owner.imageWidthField) {

            // The scale is written in Java's default string form of the returned number.
            owner.scaleXField.setText(String.valueOf(content.unscaledWidth(source.getValue())));

            if (owner.keepIsoCheck.isSelected()) {
                owner.scaleYField.setText(owner.scaleXField.getText());
                // The copied text is parsed again, so the other dimension is derived from exactly
                // the scale now shown.
                owner.imageHeightField.setValue(content.scaledHeight(ValueConverter.toFloat(owner.scaleYField.getText())));
            }

        } else if (source == owner.imageHeightField) {

            owner.scaleYField.setText(String.valueOf(content.unscaledHeight(source.getValue())));

            if (owner.keepIsoCheck.isSelected()) {
                owner.scaleXField.setText(owner.scaleYField.getText());
                owner.imageWidthField.setValue(content.scaledWidth(ValueConverter.toFloat(owner.scaleXField.getText())));
            }
        }
    }
}
