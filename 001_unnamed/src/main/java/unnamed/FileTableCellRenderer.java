/*
 * Formats cells by model column, so moving columns keeps each format: column 2 as a readable size,
 * 4 as a medium date, and 0, 1 and 3 as plain strings, with 2, 3 and 4 right-aligned and 0 and 1
 * left-aligned.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class FileTableCellRenderer extends DefaultTableCellRenderer {
	final FileTable fileTable;

	FileTableCellRenderer(FileTable fileTable) {
		super();
		this.fileTable = fileTable;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Passes false for hasFocus, so no focus border is drawn on any cell.
		super.getTableCellRendererComponent(table, value, isSelected, false, row, column);

		// Alignment is set in every case because this one renderer instance is reused for all
		// cells.
		switch (table.convertColumnIndexToModel(column)) {
		case 2:
			setHorizontalAlignment(SwingConstants.RIGHT);
			setText(ValueConverter.formatSize(ValueConverter.toLong(value)));
			break;
		case 4:
			setHorizontalAlignment(SwingConstants.RIGHT);
			setText(FileTable.dateFormat.format(value));
			break;
		case 3:
			setHorizontalAlignment(SwingConstants.RIGHT);
			setText((String) value);
			break;
		case 1:
			setHorizontalAlignment(SwingConstants.LEFT);
			setText((String) value);
			break;
		case 0:
			setHorizontalAlignment(SwingConstants.LEFT);
			setText((String) value);
			break;
		}

		return this;
	}

}
