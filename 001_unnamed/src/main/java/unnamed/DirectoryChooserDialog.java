/*
 * Builds a modal dialog with a directory tree on the left, a read-only file list in the center and
 * OK/Cancel buttons below, and reports whether a directory was approved. Property changes on the
 * tree go to DirectorySelectionListener2, which refreshes the file list and enables OK. The OK
 * button and the tree's directory listener share one DirectoryOkListener, and Cancel uses
 * DirectoryCancelListener. These listeners write result directly, so showDialog, blocked on the
 * modal setVisible, returns whatever was stored last.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog with directory tree and file item list to choose a directory.
 */
public class DirectoryChooserDialog extends JDialog {

	/**
	 * Holds a JFileChooser option constant, written by the OK and Cancel listeners and returned by
	 * showDialog.
	 */
	int result;
	private String initialDirectory;
	
	DirectoryTree tree;
	FileList fileList;
	
	/**
	 * Enabled by DirectorySelectionListener2 once the tree reports a non-null selected directory.
	 */
	JButton okButton;
		
	// used by the OK button and by the directory tree
	ActionListener okAction = new DirectoryOkListener(this);

	
	/**
	 * initialDirectory must not be null, since both the tree and the file list build a File from
	 * it.
	 */
	public DirectoryChooserDialog(Frame parent, String initialDirectory, String title) {
		super(parent, title, true);
		this.initialDirectory = initialDirectory;
		initLayout();
	}
	
	
	private void initLayout() {
		// Defaults to cancel because closing the window through DISPOSE_ON_CLOSE runs no listener
		// that would set result.
		result = JFileChooser.CANCEL_OPTION;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout(10,0));
		getContentPane().add(createTreePane(), BorderLayout.WEST);
		getContentPane().add(createFileList(), BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getParent());		
	}
	
	
	private JComponent createFileList() {
		fileList = new FileList();
		fileList.refreshItem(64);
		fileList.resetFilter();
		fileList.setEditable(false);
		fileList.setDragEnabled(false);
		// Width comes from the list's item count and icon columns, e.g. 10 items and 2 icon
		// columns give (10+4+12)*3+20 = 98 pixels, with a fixed height of 300.
		fileList.setPreferredSize(new Dimension(
				(fileList.getItemCount()+2*fileList.getIconColumns()+12)*3+20,300));
		fileList.loadDirectory(new File(initialDirectory));
		fileList.setDoubleClickOpens(true);
		return fileList;
	}
	
	
	private JComponent createTreePane() {
		File dir = new File(initialDirectory);
		// The choice rests on isDirectory, so a missing path or a plain file falls back to the
		// tree's no-argument constructor.
		if (dir != null && dir.isDirectory()) tree = new DirectoryTree(dir);
		else tree = new DirectoryTree();
		// Shares okAction with the OK button, so a directory action in the tree approves and
		// closes the dialog the same way.
		tree.addDirectoryListener(okAction);
		tree.addPropertyChangeListener(new DirectorySelectionListener2(this));
		tree.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		JScrollPane scroll = new JScrollPane(tree);
		scroll.setPreferredSize(new Dimension(250,300));
		return scroll;
	}
	
	
	private JPanel createButtonPanel() {
		okButton = new JButton(Messages2.get("Ok"));
		okButton.addActionListener(okAction);
		JButton cancelButton = new JButton(Messages2.get("Cancel"));
		cancelButton.addActionListener(new DirectoryCancelListener(this));		
		int[] x = new int[] {5, 0, -5, 5, -3, 6};
		int[] y = new int[] {10, 0, 10};
		HIGLayout layout = new HIGLayout(x,y);
		HIGConstraints c = new HIGConstraints();
		// Column 2 takes all extra width, pushing the buttons in columns 3 and 5 to the right
		// edge.
		layout.setColumnWeight(2,1);
		JPanel p = new JPanel(layout);
		p.add(okButton, c.xy(3,2));
		p.add(cancelButton, c.xy(5,2));
		return p;		
	}
	
	
	/**
	 * 
	 * Show the dialog.
	 * 
	 * @return JFileChooser.CANCEL_OPTION if user clicked Cancel.   
	 * 
	 */
	public int showDialog() {
		// Leaves up to four rows visible above the selection, clamped at row 0, e.g. selected row
		// 2 gives 2-4 = -2, so row 0 is scrolled to.
		tree.scrollRowToVisible(Math.max(0,tree.getMinSelectionRow()-4));
		// Blocks because the dialog was made modal in the constructor and returns once a listener
		// or the window close disposes it.
		setVisible(true);
		return result; // CANCEL_OPTION or APPROVE_OPTION
	}
	
	
	/**
	 * 
	 * Return the directory selected in the tree, or null if none is selected.
	 */
	public File getSelectedDirectory() {
		return tree.getSelectedDirectory();
	}
}
