/*
 * On a header click, finds the model column under the pointer and asks the FileList to update that
 * column's sort key.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class HeaderSortListener extends MouseAdapter {
	final FileTable fileTable;

	HeaderSortListener(FileTable fileTable) {
		super();
		this.fileTable = fileTable;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		TableColumnModel colModel = ((JTableHeader) e.getSource()).getColumnModel();
		int columnViewIndex = colModel.getColumnIndexAtX(e.getX());
		// A click left of or past all columns gives -1 and is ignored.
		int columnModelIndex = columnViewIndex == -1 ? -1 : colModel.getColumn(columnViewIndex)
				.getModelIndex();
		if (columnModelIndex == -1)
			return;

		// -1 is sent when the column has no key or its key is at its last direction; otherwise the
		// key's next direction is sent.
		int direction = -1;

		ColumnSortState sortKey = fileTable.settings.findSortKey(columnModelIndex);
		if (sortKey != null && !sortKey.isLastDirection())
			direction = sortKey.nextDirection();

		fileTable.settings.updateSortKey(columnModelIndex, direction);
	}
}
