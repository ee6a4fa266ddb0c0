/*
 * Removes the swatch selected in the panel's list; with nothing selected the index is -1 and the
 * list stays unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSwatchListener2 implements ActionListener {

	final ColorChooserPanel panel;

	RemoveSwatchListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		int i = panel.swatchList.getSelectedIndex();
		if (i != -1)
			panel.swatchModel.removeElementAt(i);
	}

}
