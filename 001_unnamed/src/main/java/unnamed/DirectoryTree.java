/*
 * A JTree of directories rooted at the file system view's first root, whose FileNode children load
 * lazily. Choosing a directory builds its tree path by walking parents up to the root, selects it
 * and queues a ScrollToPathTask on the event thread. Selection changes are re-announced as a
 * "selectedDirectory" property change, and a double press on the selected directory notifies the
 * ActionListeners added as directory listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.TreePath;

// Referenced classes of package unnamed:
//            ScrollToPathTask, FileNode

public class DirectoryTree extends JTree implements MouseListener, TreeSelectionListener {

	/**
	 * Static so FileNode can use it to list, filter and name children.
	 */
	static FileSystemView fileSystemView = FileSystemView.getFileSystemView();

	public DirectoryTree() {
		this(null);
	}

	public DirectoryTree(File file) {
		super(new FileNode(fileSystemView.getRoots()[0]));
		// Mode 1 is SINGLE_TREE_SELECTION, so the last selected component is the one chosen
		// directory.
		getSelectionModel().setSelectionMode(1);
		setSelectedDirectory(file);
		addTreeSelectionListener(this);
		addMouseListener(this);
	}

	public void setSelectedDirectory(File file) {
		if (file == null || !file.exists())
			file = fileSystemView.getDefaultDirectory();
		TreePath treepath = findPathToFile(file);
		setSelectionPath(treepath);
		SwingUtilities.invokeLater(new ScrollToPathTask(this, treepath));
	}

	public File getSelectedDirectory() {
		FileNode filenode = (FileNode) getLastSelectedPathComponent();
		if (filenode != null) {
			File file = filenode.getFile();
			// Nodes that are not real file-system entries yield null.
			if (fileSystemView.isFileSystem(file))
				return file;
		}
		return null;
	}

	public void addDirectoryListener(ActionListener actionlistener) {
		listenerList.add(java.awt.event.ActionListener.class, actionlistener);
	}

	public ActionListener[] getDirectoryListeners() {
		return listenerList.getListeners(java.awt.event.ActionListener.class);
	}

	public void valueChanged(TreeSelectionEvent treeselectionevent) {
		File file = null;
		// The old value is the previous lead path, mapped to null by the same file-system rule as
		// the new value.
		TreePath treepath = treeselectionevent.getOldLeadSelectionPath();
		if (treepath != null) {
			file = ((FileNode) treepath.getLastPathComponent()).getFile();
			if (!fileSystemView.isFileSystem(file))
				file = null;
		}
		firePropertyChange("selectedDirectory", file, getSelectedDirectory());
	}

	public void mousePressed(MouseEvent mouseevent) {
		// Fires only when the double press lands on the row already selected and that row is a
		// real directory.
		if (mouseevent.getClickCount() == 2) {
			TreePath treepath = getPathForLocation(mouseevent.getX(), mouseevent.getY());
			if (treepath != null && treepath.equals(getSelectionPath()) && getSelectedDirectory() != null)
				fireDirectoryEvent("dirSelected", mouseevent);
		}
	}

	public void mouseReleased(MouseEvent mouseevent) {
	}

	public void mouseClicked(MouseEvent mouseevent) {
	}

	public void mouseEntered(MouseEvent mouseevent) {
	}

	public void mouseExited(MouseEvent mouseevent) {
	}

	/**
	 * Resolves the parent first, then searches its children: for root/a/b it finds root, then a
	 * under root, then b under a. Recursion ends at the root, or returns null once
	 * getParentDirectory runs out or a step has no matching child.
	 */
	private TreePath findPathToFile(File file) {
		if (file == null || !file.exists())
			return null;
		FileNode filenode = (FileNode) getModel().getRoot();
		if (filenode.getFile().equals(file))
			return new TreePath(filenode);
		TreePath treepath = findPathToFile(fileSystemView.getParentDirectory(file));
		// parent not reachable in the tree (e.g. a hidden directory)
		if (treepath == null)
			return null;
		Enumeration enumeration = ((FileNode) treepath.getLastPathComponent()).children();
		do {
			if (!enumeration.hasMoreElements())
				break;
			FileNode filenode1 = (FileNode) enumeration.nextElement();
			if (filenode1.getFile().equals(file))
				return treepath.pathByAddingChild(filenode1);
		} while (true);
		return null;
	}

	private void fireDirectoryEvent(String s, InputEvent inputevent) {
		// 1001 is ActionEvent.ACTION_PERFORMED; the mouse event's time and modifiers are carried
		// over.
		ActionEvent actionevent = new ActionEvent(this, 1001, s, inputevent.getWhen(), inputevent.getModifiers());
		ActionListener listeners[] = getDirectoryListeners();
		// Listeners run from the last added to the first.
		for (int i = listeners.length - 1; i >= 0; i--)
			listeners[i].actionPerformed(actionevent);

	}

}
