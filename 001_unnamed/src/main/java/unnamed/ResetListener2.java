/*
 * Action handler that only calls reset on the color chooser panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener2 implements ActionListener {

	final ColorChooserPanel panel;

	ResetListener2(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.reset();
	}

}
