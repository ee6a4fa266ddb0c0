/*
 * Action handler that empties the panel's swatch list model, removing every swatch at once with no
 * confirmation step.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSwatchesListener2 implements ActionListener {

	final ColorChooserPanel panel;

	ClearSwatchesListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.swatchModel.clear();
	}

}
