package unnamed;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Installed on both views through FileList.addMouseListener.
 */
class FileListMouseHandler extends MouseAdapter
{
	final FileList owner;


	FileListMouseHandler(FileList list)
	{
		super();
		owner=list;
	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
		// A left double click opens a viewer, passing the whole selection and the lowest selected
		// file.
		if(owner.doubleClickOpens && SwingUtilities.isLeftMouseButton(event) && event.getClickCount()==2)
		{
			File selectedFile=owner.getSelectedFile();
			File selectedFiles[]=owner.getSelectedFiles();
			Window window=SwingUtilities.getWindowAncestor(owner);
			new ViewerWindow(window, selectedFiles, selectedFile);
		}
	}


	@Override
	public void mouseReleased(MouseEvent event)
	{
		int index=owner.indexAt(event.getPoint());
		ListSelectionModel listselectionmodel=owner.getSelectionModel();
		// A release on an unselected item without a toggle modifier selects only that item. A
		// release on a selected item keeps the multi-selection, so the popup acts on what is selected.
		if(!event.isControlDown() && !event.isMetaDown() && !listselectionmodel.isSelectedIndex(index))
			listselectionmodel.setSelectionInterval(index, index);
		if(owner.getPopupMenu()!=null && SwingUtilities.isRightMouseButton(event))
			owner.getPopupMenu().show(event.getComponent(), event.getX(), event.getY());
	}
}
