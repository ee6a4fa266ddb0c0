/*
 * Read-only table model over a document's history entries, shown newest first. Each entry is a
 * TripleTextElement whose first and second texts fill the author and last-save columns named in
 * DocumentDialog.columnNames.
 */
package unnamed;

import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

class HistoryTableModel extends AbstractTableModel {
    
    LinkedList entries;
    final DocumentDialog owner;

    public HistoryTableModel(DocumentDialog owner, LinkedList entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public int getColumnCount() {
        return DocumentDialog.columnNames.length;
    }

    @Override
    public int getRowCount() {
        return entries.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        // newest entry first
        TripleTextElement element = (TripleTextElement) entries.get(entries.size() - 1 - row);
        // Rows are reversed: with 3 entries, row 0 reads index 2 and row 2 reads index 0. Column 0
        // returns the first text and any other column the second.
        return (column == 0) ? element.getFirstText() : element.getSecondText();
    }

    @Override
    public String getColumnName(int column) {
        return DocumentDialog.columnNames[column];
    }

    @Override
    public Class getColumnClass(int column) {
        // The column class comes from the value in the first row.
        return getValueAt(0, column).getClass();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

}
