/*
 * Modal directory chooser built around a DirectoryTree, with OK and Cancel below it. One
 * OkListener5 handles both the OK button and the tree's double-click event, and a
 * SelectionListener toggles OK as the selection changes. showDialog blocks until a listener
 * disposes the dialog and returns result: 0 for an accepted directory, 1 otherwise.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// Referenced classes of package unnamed:
//            OkListener5, SelectionListener, CancelListener10, DirectoryTree

public class DirectoryDialog extends JDialog {

	/**
	 * Starts at 1 and is set by the OK and Cancel listeners.
	 */
	int result;
	private String directoryPath;
	DirectoryTree fileTree;
	JButton okButton;
	ActionListener okListener;

	public DirectoryDialog(Frame frame, String s, String s1) {
		super(frame, s1, true);
		okListener = new OkListener5(this);
		directoryPath = s;
		result = 1;
		// 2 is DISPOSE_ON_CLOSE, so closing the window leaves result as it was.
		setDefaultCloseOperation(2);
		getContentPane().add(createTreePanel(), "Center");
		getContentPane().add(createButtonPanel(), "South");
		setLocationRelativeTo(getParent());
		pack();
	}

	private JComponent createTreePanel() {
		File file = new File(directoryPath);
		// A path that is not an existing directory opens the tree at the file system view's
		// default directory.
		if (file != null && file.isDirectory())
			fileTree = new DirectoryTree(file);
		else
			fileTree = new DirectoryTree();
		fileTree.addDirectoryListener(okListener);
		fileTree.addPropertyChangeListener(new SelectionListener(this));
		fileTree.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		JScrollPane jscrollpane = new JScrollPane(fileTree);
		jscrollpane.setPreferredSize(new Dimension(300, 300));
		return jscrollpane;
	}

	private JPanel createButtonPanel() {
		okButton = new JButton(Messages2.get("Ok"));
		okButton.addActionListener(okListener);
		JButton jbutton = new JButton(Messages2.get("Cancel"));
		jbutton.addActionListener(new CancelListener10(this));
		int columnWidths[] = { 5, 0, -5, 5, -3, 6 };
		int rowHeights[] = { 10, 0, 10 };
		HIGLayout higlayout = new HIGLayout(columnWidths, rowHeights);
		HIGConstraints higconstraints = new HIGConstraints();
		higlayout.setColumnWeight(2, 1);
		JPanel jpanel = new JPanel(higlayout);
		jpanel.add(okButton, higconstraints.xy(3, 2));
		jpanel.add(jbutton, higconstraints.xy(5, 2));
		return jpanel;
	}

	public int showDialog() {
		// Brings the row four above the selection into view; Math.max clamps to row 0, so a
		// selection at row 2, or none (-1), targets row 0.
		fileTree.scrollRowToVisible(Math.max(0, fileTree.getMinSelectionRow() - 4));
		setVisible(true);
		return result;
	}

	public File getSelectedFile() {
		return fileTree.getSelectedDirectory();

	}
}
