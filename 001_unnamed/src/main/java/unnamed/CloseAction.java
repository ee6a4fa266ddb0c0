/*
 * Button listener that closes the date and time dialog through close, inserting no text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {
	final DateTimeDialog owner;

	CloseAction(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.close();
	}
}
