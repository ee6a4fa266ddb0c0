/*
 * Close-button handler that stores the search dialog's pattern, case option and bounds, then
 * disposes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchCloseListener implements ActionListener {

	final SearchDialog dialog;
	
	SearchCloseListener( SearchDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( ActionEvent ae ) {
		dialog.saveAndClose();
	}
}
