/*
 * Shows the file list as a table that takes its data model, selection model and drag setting from
 * a FileList, formats cells with FileTableCellRenderer, draws sort arrows in the header and
 * changes the sort on header clicks. As a ThumbnailHost it maps points to rows and refreshes by
 * repainting the header.
 */
package unnamed;

import java.awt.Point;
import java.text.SimpleDateFormat;

import javax.swing.JTable;

import org.apache.commons.lang.time.FastDateFormat;

class FileTable extends JTable implements ThumbnailHost {
	@Override
	public void refresh() {
		getTableHeader().repaint();
	}

	@Override
	public int indexAt(Point point) {
		return rowAtPoint(point);
	}

	/**
	 * Shared by the cell renderer for model column 4; a date instance in medium style prints the
	 * date only.
	 */
	final static FastDateFormat dateFormat = FastDateFormat.getDateInstance(SimpleDateFormat.MEDIUM);

	FileList settings;

	public FileTable(FileList settings) {
		this.settings = settings;
		setDragEnabled(settings.isDragEnabled());
		setModel(settings.getModel().getTableModel());
		setSelectionModel(settings.getSelectionModel());
		setDefaultRenderer(Object.class, new FileTableCellRenderer(this));
		setDragEnabled(settings.isDragEnabled());
		getTableHeader().setDefaultRenderer(
				new HeaderIconRenderer(this, getTableHeader().getDefaultRenderer()));
		getTableHeader().addMouseListener(new HeaderSortListener(this));
		// The column model must already hold at least five columns here, or getColumn(4) throws.
		getColumnModel().getColumn(0).setPreferredWidth(40);
		getColumnModel().getColumn(1).setPreferredWidth(200);
		getColumnModel().getColumn(4).setPreferredWidth(60);
		getColumnModel().getColumn(3).setPreferredWidth(60);
		getColumnModel().getColumn(2).setPreferredWidth(60);
		setFillsViewportHeight(true);
		setShowGrid(false);
	}

	@Override
	public FileList getSelection() {
		return settings;
	}

	/**
	 * Swaps only the table model; the selection model set in the constructor stays in place.
	 */
	public void setFileModel(FileListModel v) {
		setModel(v.getTableModel());
	}

}
