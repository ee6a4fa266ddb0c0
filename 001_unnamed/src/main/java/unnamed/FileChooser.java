/*
 * Puts an AWT FileDialog or a Swing JFileChooser behind one open/save API, choosing between them
 * once per instance from the FileChooser.IsNative preference. showOpenDialog and showSaveDialog
 * clear selectedFile, run the matching native or Swing path, and leave the chosen file for
 * getSelectedFile. On save, both paths reopen the dialog with an error until the chosen file's
 * parent is an existing directory. The Swing path records dialogType first so
 * OverwriteConfirmChooser can ask before approving an existing file on save.
 */
package unnamed;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class FileChooser {
	/**
	 * Fixed in the constructor. Only one of nativeDialog and chooser is created, so every method
	 * branches on this flag.
	 */
	private boolean useNative;
	private FileDialog nativeDialog;
	JFileChooser chooser;
	private Component parent;
	private String title;
	/**
	 * Read by OverwriteConfirmChooser. It is set before the chooser opens so the overwrite check
	 * sees the current mode even when a custom approve text is used.
	 */
	int dialogType;
	private File selectedFile;
	
	
	public FileChooser() {
		this(null,"");
	}
	
	
	public FileChooser(Component parent, String title) {
		this.title = title;
		useNative = Preferences.getBoolean("FileChooser.IsNative",false);
		if (useNative) {
			// FileDialog takes a Frame owner, so any other parent, including null, gives an
			// unowned dialog. parent is not kept in native mode.
			Frame f = parent instanceof Frame? (Frame)parent: null;
			nativeDialog = new FileDialog(f,title);
			nativeDialog.setLocationRelativeTo(f);
		} else {
			this.parent = parent;
			chooser = new OverwriteConfirmChooser(this);
			chooser.setDialogTitle(title);		
			Dialogs.setupChooser(this.parent,chooser);
		}
	}

	
	private int showNativeDialog(int mode) {
		nativeDialog.setMode(mode);
		if (mode == FileDialog.LOAD) {
			nativeDialog.setVisible(true);
			// A null file name from the native dialog means the user cancelled. Otherwise
			// directory and name come back separately and are joined.
			if (nativeDialog.getFile() == null) return JFileChooser.CANCEL_OPTION; 
			else {
				selectedFile = new File(nativeDialog.getDirectory(),nativeDialog.getFile());
				return JFileChooser.APPROVE_OPTION;
			}
		} else {
			while(true) {
				nativeDialog.setVisible(true);
				if (nativeDialog.getFile() == null) return JFileChooser.CANCEL_OPTION; 
				else {
					selectedFile = new File(nativeDialog.getDirectory(),nativeDialog.getFile());
					// A name typed into a directory that does not exist is rejected. The loop
					// reopens the dialog after the error instead of returning.
					if (selectedFile.getParentFile().isDirectory()) {
						return JFileChooser.APPROVE_OPTION;
					} else {
						Dialogs.showError(Messages2.get("IsNotDir"));
					}
				}
			}
		}
	}

	private int showSwingDialog(int saveOrOpen, String titleModifier) {
		
		dialogType = saveOrOpen;
		if (saveOrOpen == JFileChooser.OPEN_DIALOG) {
			
			int answer;
			// A non-null titleModifier becomes the approve button text through
			// JFileChooser.showDialog.
			if (titleModifier == null) answer = chooser.showOpenDialog(parent); 
			else answer = chooser.showDialog(parent,titleModifier);
			// selectedFile is set only on approval, so after a cancel it keeps the null set by the
			// public caller.
			if (answer == JFileChooser.APPROVE_OPTION) selectedFile = chooser.getSelectedFile();
			return answer;
			
		} else {
		
			// loop until the user chooses an existing directory as path
			
			while(true) {
				int answer;
				if (titleModifier == null) answer = chooser.showSaveDialog(parent);
				else answer = chooser.showDialog(parent, titleModifier);
				if (answer == JFileChooser.APPROVE_OPTION) {
					selectedFile = chooser.getSelectedFile();
					if (selectedFile.getParentFile().isDirectory()) {
						return  answer;
					} else Dialogs.showError(Messages2.get("IsNotDir"));
				} else return answer;
			}
		}
		
	}

	
	public int showOpenDialog() {
		return showOpenDialog((String)null);
	}
	
	
	public int showSaveDialog() {
		return showSaveDialog(null);
	}


	/**
	 * Select a file for opening.
	 */
	public int showOpenDialog(String titleModifier) {
		// Reset first so a cancelled dialog never leaves a previous choice visible through
		// getSelectedFile.
		selectedFile = null;
		return useNative? showNativeDialog(FileDialog.LOAD): showSwingDialog(JFileChooser.OPEN_DIALOG, titleModifier);
	}

	
	/**
	 * Select a file to create.
	 */
	public int showSaveDialog(String titleModifier) {
		selectedFile = null;
		return useNative? showNativeDialog(FileDialog.SAVE): showSwingDialog(JFileChooser.SAVE_DIALOG, titleModifier);
	}
	

	/**
	 * Get the dialog Component for placing in Window or another Component.
	 */
	public Component getDialogComponent() {
		return useNative? nativeDialog: chooser;
	}

	
	/**
	 * Get the currently selected file.
	 */
	public File getSelectedFile() {
		return selectedFile;
	}
	
	
	/**
	 * Set an accessory Component for the dialog.
	 */
	public void setAccessory(JComponent component) {
		if (!useNative) chooser.setAccessory(component);
		// do nothing for native dialog !!!
	}
	
	
	/**
	 * Set initial path of the file chooser.
	 */
	public void setCurrentDirectory(String dirStr) {
		// The native dialog takes a path string, while Swing takes the File itself.
		File dir = new File(dirStr);
		if (useNative) nativeDialog.setDirectory(dir.getPath());
		else chooser.setCurrentDirectory(dir);
	}
	
	
	/**
	 * Set the default selected file. 
	 */
	public void setSelectedFile(String fileStr) {
		File f = new File(fileStr);
		// The native dialog takes only a bare name, so the directory part of fileStr is dropped
		// there. The Swing chooser keeps the full path.
		if (useNative) nativeDialog.setFile(f.getName());
		else chooser.setSelectedFile(f);
	}

	
	/**
	 * Add a filter to the dialog.
	 */
	public void addFileFilter(FileFilter filter) {
		// FileDialog holds a single filename filter, so in native mode each call replaces the
		// previous one. Swing adds to its list of choosable filters instead.
		if (useNative) nativeDialog.setFilenameFilter(new FileFilterAdapter(this, filter));
		else chooser.addChoosableFileFilter(filter);
	}
}
