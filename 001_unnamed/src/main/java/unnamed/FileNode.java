/*
 * Tree node wrapping a File whose children are loaded on first request for them or their count,
 * sorted, and kept only when the file system view calls them traversable. Nodes never report
 * themselves as leaves, and two nodes are equal when their Files are equal.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

class FileNode extends DefaultMutableTreeNode {

	FileNode(File file) {
		super(file);
	}

	public File getFile() {
		return (File) userObject;
	}

	public int getChildCount() {
		loadChildren();
		return super.getChildCount();
	}

	public Enumeration children() {
		loadChildren();
		return super.children();
	}

	public boolean isLeaf() {
		return false;
	}

	private void loadChildren() {
		if (children == null) {
			File files[] = DirectoryTree.fileSystemView.getFiles(getFile(), true);
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (DirectoryTree.fileSystemView.isTraversable(file))
					insert(new FileNode(file), children != null ? children.size() : 0);
			}

		}
	}

	public String toString() {
		return DirectoryTree.fileSystemView.getSystemDisplayName(getFile());
	}

	public boolean equals(Object obj) {
		return (obj instanceof FileNode) && userObject.equals(((FileNode) obj).userObject);
	}
}
