/*
 * Keeps the ordered list of image items built from files and shares that one list with a table
 * model and a list model, forwarding insert and update notices to both so the table and list views
 * stay in step. Sorting reorders the shared list in place and then reports every row as updated,
 * and changing the thumbnail size does the same.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class FileListModel {
	private ArrayList entries;
	private FolderTableModel tableModel;
	private FolderListModel selectionModel;
	private int thumbnailSize;

	public FileListModel() {
		this(96);
	}

	public FileListModel(int thzize) {
		this(new ArrayList(), thzize);
	}

	/**
	 * Wraps each file in an ImageItem; both view models are handed the same list object that is
	 * kept in entries.
	 */
	public FileListModel(ArrayList files, int thumbnailSize) {
		ArrayList local = new ArrayList(files.size());
		Iterator iter = files.iterator();
		while (iter.hasNext()) {
			ImageItem item = new ImageItem((File) iter.next());
			local.add(item);
		}
		entries = local;
		this.thumbnailSize = thumbnailSize;
		tableModel = new FolderTableModel(this, local);
		selectionModel = new FolderListModel(this, local);
	}

	public void rowsInserted(int start, int end) {
		tableModel.fireTableRowsInserted(start, end);
		selectionModel.fireAdded(start, end);
	}

	public void rowsUpdated(int start, int end) {
		// Ranges outside the list are ignored; with no entries callers pass (0, 0), which fails
		// end >= size, so nothing is fired.
		if (start < 0 || end >= entries.size() || end < start)
			return;
		tableModel.fireTableRowsUpdated(start, end);
		selectionModel.fireChanged(start, end);
	}

	public int getThumbnailSize() {
		return thumbnailSize;
	}

	public void setThumbnailSize(int size) {
		this.thumbnailSize = size;
		rowsUpdated(0, Math.max(0, entries.size() - 1));
	}

	public FolderListModel getSelectionModel() {
		return selectionModel;
	}

	public FolderTableModel getTableModel() {
		return tableModel;
	}

	public int getCount() {
		return entries.size();
	}

	public ImageItem getEntry(int index) {
		return (ImageItem) entries.get(index);
	}

	public File getFile(int index) {
		return ((ImageItem) entries.get(index)).getFile();
	}

	public void addEntry(ImageItem item) {
		// The new item's index is the list size before adding, so 5 entries give row 5.
		int pos = Math.max(0, entries.size());
		entries.add(item);
		rowsInserted(pos, pos);
	}

	/**
	 * Each comparator sorts the whole list in turn; Collections.sort is stable, so the last
	 * comparator is the primary order and earlier ones only break its ties.
	 */
	public void sortBy(ArrayList comparators) {
		Iterator iter = comparators.iterator();
		while (iter.hasNext()) {
			Comparator c = (Comparator) iter.next();
			Collections.sort(entries, c);
		}
		rowsUpdated(0, Math.max(0, entries.size() - 1));
	}
}
