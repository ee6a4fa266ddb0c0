/*
 * Backs a read-only two-column table of original fonts and their substitutes, kept as two parallel
 * lists in which row i pairs originals[i] with substitutes[i].
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * model for font substitution table.
 *
 */
public class FontSubstitutionModel extends AbstractTableModel {

  /**
   * Parallel lists; addRow appends to both at once, so their sizes stay equal.
   */
  private ArrayList originals;
  private ArrayList substitutes;
  private final String[] columnNames = new String[]{Messages2.get("ExportPDFPanel.OriginalFont"),
	Messages2.get("ExportPDFPanel.SubstitutedFont")
  };

  //------------------------------------ public methods ----------------------------------------
  public FontSubstitutionModel() {
	originals = new ArrayList();
	substitutes = new ArrayList();
  }

  public void addRow(String font, String substitute) {
	originals.add(font);
	substitutes.add(substitute);
	// Tells attached tables to reload every row, not just the new one.
	fireTableDataChanged();
  }

  @Override
  public int getColumnCount() {
	return columnNames.length;
  }

  @Override
  public int getRowCount() {
	return originals.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
	// Column 0 gives the original font; any other column index reads the substitute.
	if (columnIndex == 0) {
	  return originals.get(rowIndex);
	} else {
	  return substitutes.get(rowIndex);
	}
  }

  @Override
  public String getColumnName(int column) {
	return columnNames[column];
  }

  @Override
  public Class getColumnClass(int columnIndex) {
	return getValueAt(0, columnIndex).getClass();
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
	return false;
  }
}
