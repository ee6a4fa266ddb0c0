/*
 * Reacts to the CMYK-profile checkbox: it stores the checkbox state in the UseCmykProfile
 * preference, then hands the colour chooser a newly built colour. That colour is rebuilt from the
 * CMYK components when the current value is a ColorValue, or from its RGB value otherwise.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class UseCmykProfileListener implements ActionListener {
    final ColorChooserPanel owner;

    UseCmykProfileListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        // The event source is cast to JCheckBox, so this listener must only be attached to a
        // checkbox.
        Preferences.setBoolean("UseCmykProfile", ((JCheckBox) event.getSource()).isSelected());

        Color color = owner.colorChooser.getColor();

        if (color instanceof ColorValue) {
            ColorValue value = (ColorValue) color;
            owner.colorChooser.setColor(ColorValue.fromCmyk(null, value.getCyan(), value.getMagenta(), value.getYellow(), value.getBlack()));
        } else {
            owner.colorChooser.setColor(new Color(color.getRGB()));
        }
    }
}
