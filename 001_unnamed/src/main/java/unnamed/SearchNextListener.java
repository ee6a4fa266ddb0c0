/*
 * Next-button and default-button handler that runs one search step in the owning dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchNextListener implements ActionListener {

	final SearchDialog dialog;
	
	SearchNextListener( SearchDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( ActionEvent ae ) {
		dialog.search();
	}
}
