/*
 * Action handler that only calls save on the color chooser panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener4 implements ActionListener {

	final ColorChooserPanel panel;

	ApplyListener4(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.save();
	}

}
