/*
 * Button listener that disposes the FileInfoDialog it was created with; that dialog's Close button
 * uses it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener3 implements ActionListener
{

	final FileInfoDialog dialog;

	CloseDialogListener3(FileInfoDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e)
	{
		dialog.dispose();
	}
}
