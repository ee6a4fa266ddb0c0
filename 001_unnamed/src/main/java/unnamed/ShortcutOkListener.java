/*
 * OK-button handler that applies the captured key stroke, or clears the symbol's existing binding,
 * and then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutOkListener implements ActionListener {
	
	private final ShortcutDialog dialog;
	
	ShortcutOkListener( ShortcutDialog dialog ) {
		this.dialog = dialog;
	}
	
    @Override
    public void actionPerformed( ActionEvent ae ) {
    	dialog.applyShortcut();
    }
}
