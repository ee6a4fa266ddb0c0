/*
 * Holds the displayable characters of the owner's selected range and lays them out in a fixed
 * sixteen-column grid. The owner supplies the font, the range combo box and the range start and
 * end tables. refresh rebuilds the list and notifies the table, and cells past the end are padded
 * with spaces.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Table model listing the characters of the selected range that the font can display, sixteen per row.
 */
class GlyphTableModel extends AbstractTableModel {

    ArrayList characters = new ArrayList();
    final FontGlyphsDialog owner;

    GlyphTableModel(FontGlyphsDialog w) {
        super();
        owner = w;
    }

    public void refresh() {
        // Without a font, the previous characters stay and no change event fires.
        if (owner.font == null) {
            return;
        }
        characters.clear();

        int r = owner.rangeBox.getSelectedIndex();

        // The range end is exclusive, and each code point is tested as a char.
        for (int i = FontGlyphsDialog.rangeStarts[r]; i < FontGlyphsDialog.rangeEnds[r]; i++) {
            if (owner.font.canDisplay((char) i)) {
                characters.add(new Character((char) i));
            }
        }
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return 16;
    }

    @Override
    public int getRowCount() {
        // Rounds up: 20 characters give one full row plus one partial row, two rows in total.
        return characters.size() % 16 == 0 ? characters.size() / 16 : characters.size() / 16 + 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        int index = rowIndex * 16 + columnIndex;
        if (index >= 0 && index < characters.size()) {
            return characters.get(index);
        } else {
            // Padding for the trailing cells of the last row, for example 12 blanks when 20
            // characters fill two rows.
            return new Character(' ');
        }
    }

    @Override
    public String getColumnName(int column) {
        return "";
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return Character.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }
}
