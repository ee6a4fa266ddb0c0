/*
 * Wraps the header's usual renderer and, when it yields a JLabel, places the text left of an arrow
 * icon on the column whose sort key is active, sized from the label's font.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class HeaderIconRenderer implements TableCellRenderer {
	private TableCellRenderer delegate;
	final FileTable owner;

	public HeaderIconRenderer(FileTable owner, TableCellRenderer delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Component c = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		if (c instanceof JLabel) {
			JLabel label = (JLabel) c;

			label.setHorizontalTextPosition(SwingConstants.LEFT);

			int modelIndex = table.convertColumnIndexToModel(column);

			ColumnSortState key = owner.settings.findSortKey(modelIndex);

			// A 12-point font gives 12 / 2 + 1 = 7 pixels.
			int size = label.getFont().getSize() / 2 + 1;

			// The icon is also cleared on other columns, because the delegate may hand back the
			// same label for every column.
			label.setIcon(owner.settings.isActiveSortKey(key) ? new SortArrowIcon(key.isAscending(), size)
					: null);
		}
		return c;
	}
}
