/*
 * Keeps the panel's RGB label in step with the chooser, rewriting it from the selected color on
 * each change.
 */
package unnamed;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorLabelUpdater implements ChangeListener {

	final ColorChooserPanel panel;

	ColorLabelUpdater(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void stateChanged(ChangeEvent changeevent) {
		Color color = panel.colorChooser.getSelectionModel().getSelectedColor();
		// For the color (255, 128, 0) the label reads R255G128B0, with no separators.
		panel.rgbLabel.setText((new StringBuilder("R")).append(color.getRed()).append("G").append(color.getGreen()).append("B").append(color.getBlue()).toString());
	}

}
