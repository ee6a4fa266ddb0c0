package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadDefaultSwatchesListener2 implements ActionListener {

	final ColorPalettePanel panel;

	LoadDefaultSwatchesListener2(ColorPalettePanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		// Defaults replace the whole list, so swatches the user added are lost rather than merged.
		panel.swatchModel.clear();
		ColorValue swatches[] = DefaultSwatches.getDefaultSwatches();
		for (int i = 0; i < swatches.length; i++)
			panel.swatchModel.addElement(swatches[i]);

	}

}
