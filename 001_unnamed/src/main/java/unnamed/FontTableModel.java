/*
 * Read-only table model with one row per font in the dialog's fonts list. It reads that list on
 * every call, so the list's current order is the row order. The columns are family, style name,
 * face name, PostScript name, logical name, and whether FontHelper reports that a synthetic style
 * is needed.
 */
package unnamed;

import java.awt.Font;

import javax.swing.table.AbstractTableModel;

class FontTableModel extends AbstractTableModel {

    public final String[] columnNames = new String[]{
        Messages2.get("FontsPanel.Family"),
            Messages2.get("FontsPanel.Style"),
            Messages2.get("FontsPanel.FontFace"),
            Messages2.get("FontsPanel.PSName"),
            Messages2.get("FontsPanel.LogicalName"),
            Messages2.get("FontsPanel.Substituted"),};

    final FontsDialog dialog;

    FontTableModel(FontsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return dialog.fonts.size();
    }

    @Override
    public Object getValueAt(int row, int col) {
        Font f = (Font) dialog.fonts.get(row);
        switch (col) {
            case 0:
                return f.getFamily();
            case 1:
                // Styles map through the Font constants, and any other value falls to Bold Italic.
                // For example, BOLD|ITALIC (3) shows as Bold Italic.
                switch (f.getStyle()) {
                    case Font.PLAIN:
                        return "Regular";
                    case Font.BOLD:
                        return "Bold";
                    case Font.ITALIC:
                        return "Italic";
                    default:
                        return "Bold Italic";
                }
            case 2:
                return f.getFontName();
            case 3:
                return f.getPSName();
            case 4:
                return f.getName();
            // Column 5, and any higher index, lands here and shows either "true" or an empty cell.
            default:
                return FontHelper.needsSyntheticStyle(f) ? "true" : "";
        }
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        // Takes the class from the value in row 0, so every column reports String.
        return getValueAt(0, columnIndex).getClass();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

}
