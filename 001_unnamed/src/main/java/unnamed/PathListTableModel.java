/*
 * Keeps an ordered list of paths for a one-column read-only table. The list is loaded by splitting
 * a semicolon-separated string and written back by joining the paths with semicolons. addPath
 * skips duplicates, removePath ignores negative rows, and each change notifies the table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table model holding a semicolon-separated list of paths.
 */
public class PathListTableModel extends AbstractTableModel {

  private static final Logger log = LoggerFactory.getLogger(PathListTableModel.class);

  private ArrayList paths;

  private final String[] columnNames = new String[]{Messages2.get("ExportPDFPanel.Path")
  };

  //------------------------------------ public methods ----------------------------------------
  public PathListTableModel(String initVal) {
	paths = new ArrayList();
	// A null or empty string gives no rows; "a;b" gives the rows a and b.
	if (initVal != null && !initVal.equals("")) {
	  paths.addAll(Arrays.asList(initVal.split(";")));
	}
  }

  public void setPaths(String initVal) {
	paths.clear();
	if (initVal != null && !initVal.equals("")) {
	  paths.addAll(Arrays.asList(initVal.split(";")));
	}
	fireTableDataChanged();
  }

  public String toPathString() {
	StringBuffer buffer = new StringBuffer();
	for (int i = 0; i < paths.size(); i++) {
	  // Every path gets a trailing semicolon, so ["a","b"] becomes "a;b;"; splitting that string
	  // again drops the trailing empty piece.
	  buffer.append((String) paths.get(i)).append(";");
	}
	return buffer.toString();
  }

  public void addPath(String path) {
	// Duplicates are found by equals; the table is refreshed even when nothing was added.
	if (paths.indexOf(path) == -1) {
	  paths.add(path);
	}
	fireTableDataChanged();
  }

  public void removePath(int selectedRow) {
	try {
	  // A negative row, such as -1 for no selection, is ignored.
	  if (selectedRow >= 0) {
		paths.remove(selectedRow);
		fireTableDataChanged();
	  }
	} catch (ArrayIndexOutOfBoundsException e) {
	  log.warn("No row selected - index = " + selectedRow, e);
	}
  }

  @Override
  public int getColumnCount() {
	return 1;
  }

  @Override
  public int getRowCount() {
	return paths.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
	return paths.get(rowIndex);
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
