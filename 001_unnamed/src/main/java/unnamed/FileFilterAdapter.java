/*
 * Lets a Swing FileFilter drive an AWT FileDialog by rebuilding a File from the directory and name
 * given to accept and delegating to that filter.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

/**
 * Converts FileFilter to FilenameFilter.
 */
class FileFilterAdapter implements FilenameFilter {

	final FileFilter filter;
	final FileChooser dialog;
	
	
	FileFilterAdapter(FileChooser dialog, FileFilter filter) {
		this.dialog = dialog;
		this.filter = filter;
	}
	
	
	public boolean accept(File directory, String name) {
		return filter.accept(new File(directory,name));
	}

}
