/*
 * Presents a style map as a one-column table of style names, reading the map on each call, so the
 * rows follow its current contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;

public class StyleSheetTableModel extends AbstractTableModel {

  private final String[] columnNames = new String[]{Messages2.get("StyleManagerPanel.StyleName")};

  private HashMap styles;

  //------------------------------------ public methods ----------------------------------------
  public StyleSheetTableModel(HashMap styles) {
	this.styles = styles;
  }

  @Override
  public int getColumnCount() {
	return columnNames.length;
  }

  @Override
  public int getRowCount() {
	return styles.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
	// Rows follow the map's value order; the values are copied into a list on every call so they
	// can be indexed.
	ArrayList list = new ArrayList(styles.values());
	return ((TextStyle) list.get(rowIndex)).getText3();
  }

  @Override
  public String getColumnName(int column) {
	return columnNames[column];
  }

  @Override
  public Class getColumnClass(int columnIndex) {
	// An empty map has no row 0, so the default column class is used instead.
	if (styles.isEmpty()) {
	  return super.getColumnClass(columnIndex);
	}
	return getValueAt(0, columnIndex).getClass();
  }
}
