/*
 * Action handler that calls refresh on its color chooser panel, keeping no state beyond that
 * reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevertListener implements ActionListener {

	final ColorChooserPanel panel;

	RevertListener(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.refresh();
	}

}
