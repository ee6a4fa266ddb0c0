/*
 * Runnable that scrolls the given directory tree to the given path; DirectoryTree queues it to run
 * later.
 */
package unnamed;

import javax.swing.tree.TreePath;

class ScrollToPathTask implements Runnable {

	final TreePath treePath;
	final DirectoryTree tree;

	ScrollToPathTask(DirectoryTree directorytree, TreePath treepath) {
		tree = directorytree;
		treePath = treepath;
	}

	public void run() {
		tree.scrollPathToVisible(treePath);
	}
}
