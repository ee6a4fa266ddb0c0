/*
 * On OK, disposes the dialog, then builds a new bitmap from the host element's current bitmap and
 * the edited image in the context state. It stores that bitmap as the host's "image" attribute and
 * refreshes the host's links.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener 
{
	final EditorDialog dialog;
	
	OkButtonListener(EditorDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		dialog.dispose();
		
		BitmapImage copy = new BitmapImage(null);
		copy.setImage(dialog.host.getContent().getBitmap());
		copy.setData(dialog.appContext.getImageState().getCurrentImage().getImage());
		copy.isValid();
		dialog.host.setAttribute("image",copy);
		dialog.host.refreshLinks();
	}
}
