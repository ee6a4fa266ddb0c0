/*
 * Records the CMYK-profile check box state as a preference, then sets the chooser's color again so
 * it is converted under the new setting.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CmykProfileListener implements ActionListener {

    final ColorChooserPanel owner;

    CmykProfileListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        // Store CMYK use
        Preferences.setBoolean("UseCmykProfile", ((JCheckBox) evt.getSource()).isSelected());

        // Set again color to be converted by chooser
        Color col = owner.colorChooser.getColor();
        // A ColorValue is rebuilt from its cyan, magenta, yellow and black parts; any other Color
        // is copied through its packed RGB value.
        if (col instanceof ColorValue) {
            ColorValue cv = (ColorValue) col;
            owner.colorChooser.setColor(
                ColorValue.fromCmyk(null, cv.getCyan(), cv.getMagenta(), cv.getYellow(), cv.getBlack()));
        } else {
            owner.colorChooser.setColor(new Color(col.getRGB()));
        }
    }
}
