/*
 * Puts the chooser's current color, named by the RGB label text, into the swatch list as the
 * panel's selected swatch.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddSwatchListener2 implements ActionListener {

	final ColorChooserPanel panel;

	AddSwatchListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.selectedSwatch = new ColorValue(panel.colorChooser.getColor(), panel.rgbLabel.getText());
		// A negative index means no stored swatch matches, so the new one is appended instead of
		// replacing an entry.
		int i = panel.findSwatchIndex(panel.selectedSwatch);
		if (i >= 0)
			panel.swatchModel.set(i, panel.selectedSwatch);
		else
			panel.swatchModel.addElement(panel.selectedSwatch);
	}

}
