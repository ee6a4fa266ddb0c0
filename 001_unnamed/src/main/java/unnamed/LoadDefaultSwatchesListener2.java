/*
 * Replaces all swatches in the panel's list with those from DefaultSwatches.defaults(), clearing
 * first so no earlier entry remains.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadDefaultSwatchesListener2 implements ActionListener {

	final ColorChooserPanel panel;

	LoadDefaultSwatchesListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.swatchModel.clear();
		ColorValue swatches[] = DefaultSwatches.defaults();
		for (int i = 0; i < swatches.length; i++)
			panel.swatchModel.addElement(swatches[i]);

	}

}
