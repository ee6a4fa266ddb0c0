package unnamed;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorLabelUpdater implements ChangeListener {

	final ColorPalettePanel panel;

	ColorLabelUpdater(ColorPalettePanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void stateChanged(ChangeEvent changeevent) {
		Color color = panel.colorChooser.getSelectionModel().getSelectedColor();
		// Builds a label such as R255G0B128 from the chooser's current color, replacing any typed
		// name.
		panel.nameField.setText((new StringBuilder("R")).append(color.getRed()).append("G").append(color.getGreen()).append("B").append(color.getBlue()).toString());
	}

}
