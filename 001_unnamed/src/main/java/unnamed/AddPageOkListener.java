/*
 * OK-button listener: each action event makes the given AddPageDialog try the page insertion
 * through insertPages.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddPageOkListener
implements ActionListener {

	final AddPageDialog dialog;

	AddPageOkListener(AddPageDialog d) {
		this.dialog = d;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.dialog.insertPages();
	}
}
