/*
 * Closes the editor dialog on Cancel by disposing it, without writing the edited image back to the
 * host element.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener 
{
	final EditorDialog dialog;
	
	CancelButtonListener(EditorDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		dialog.dispose();
	}
}
