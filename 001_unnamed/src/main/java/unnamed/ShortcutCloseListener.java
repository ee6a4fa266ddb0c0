/*
 * Close-button handler that saves the shortcut dialog's bounds and disposes it without changing
 * any key binding.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutCloseListener implements ActionListener {
	
	private final ShortcutDialog dialog;
	
	ShortcutCloseListener( ShortcutDialog dialog ) {
		this.dialog = dialog;
	}
	
    @Override
    public void actionPerformed( ActionEvent ae ) {
    	dialog.close();
    }
}
