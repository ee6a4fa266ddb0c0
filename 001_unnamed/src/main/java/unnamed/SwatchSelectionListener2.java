/*
 * Copies a chosen swatch into the panel: its color goes to the chooser and its name to the RGB
 * label.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SwatchSelectionListener2 implements ListSelectionListener {

	final ColorChooserPanel panel;

	SwatchSelectionListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void valueChanged(ListSelectionEvent listselectionevent) {
		// Skips events fired while the selection is still changing and handles only the final one.
		if (listselectionevent.getValueIsAdjusting())
			return;
		ColorValue colorvalue = (ColorValue)panel.swatchList.getSelectedValue();
		// Null when the selection was cleared, which leaves the chooser and label as they are.
		if (colorvalue != null) {
			panel.colorChooser.setColor(colorvalue);
			panel.rgbLabel.setText(colorvalue.getName());
		}
	}

}
