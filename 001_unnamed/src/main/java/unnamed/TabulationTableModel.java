package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * contains all the tab stops to be displayed in the "Tabulations" list;
 * can add and remove a tab stop.
 */
public class TabulationTableModel extends AbstractTableModel {

  private static final Logger log = LoggerFactory.getLogger(TabulationTableModel.class);

  /**
   * list of all tab stops
   */
  private ArrayList tabStops;
  private static Comparator positionComparator = new TabPositionComparator();

  private final String[] columnNames = new String[]{Messages2.get("TextPanel.Alignment"), Messages2.get("TextPanel.Value")};

  /**
   * Copies the list but not its Spacing elements, whose alignment setTabStop may change in place.
   * A null list starts empty.
   */
  public TabulationTableModel(ArrayList tabStops) {

	if (tabStops == null) {
	  this.tabStops = new ArrayList();
	} else {
	  this.tabStops = new ArrayList(tabStops);
	}
  }

  /**
   * @return the list of tab stops held by the table model
   */
  public ArrayList getTabStops() {
	// Returns the live list, not a copy, so later changes show through it.
	return tabStops;
  }

  /**
   * modifies tab stops of the table model : <BR>
   * if there is an existing entry having the same tab stop position <BR>
   * => Update <BR>
   * else add a new entry
   * <p>
   * @param com index of the chosen alignment
   * @param position position of tab stop in the page
   */
  public void setTabStop(int com, double position) {

	int actualAlignment;
	// Maps the combo index to a stored alignment code: 0→0, 1→1, 2→4, anything else→5. getValueAt
	// maps the codes back to labels.
	if (com == 0) {
	  actualAlignment = 0;
	} else if (com == 1) {
	  actualAlignment = 1;
	} else if (com == 2) {
	  actualAlignment = 4;
	} else {
	  actualAlignment = 5;
	}

	for (int i = 0; i < tabStops.size(); i++) {

	  Spacing space = (Spacing) tabStops.get(i);

	  // An exact double match updates the alignment in place. The position is unchanged, so no
	  // re-sort is needed.
	  if (position == space.spacing) {
		space.index = actualAlignment;
		fireTableDataChanged();
		return;
	  }
	}

	tabStops.add(new Spacing(actualAlignment, position));
	// New stops are appended and then sorted, which keeps the rows ordered by position.
	Collections.sort(tabStops, positionComparator);
	fireTableDataChanged();
  }

  /**
   * remove row from table model
   * @param row selected row
   */
  public void removeTabStop(int row) {
	try {
	  // A negative row, as when nothing is selected, removes nothing.
	  if (row >= 0) {
		tabStops.remove(row);
		fireTableDataChanged();
	  }
	} catch (ArrayIndexOutOfBoundsException aioob) {
	  log.warn("No row selected", aioob);
	}
  }

  @Override
  public int getColumnCount() {
	return columnNames.length;
  }

  @Override
  public int getRowCount() {
	return tabStops.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
	if (columnIndex == 0) {
	  int index = ((Spacing) tabStops.get(rowIndex)).index;
	  if (index == 1) {
		return Messages2.get("Right");
	  } else if (index == 4) {
		return Messages2.get("Centered");
	  } else if (index == 5) {
		return Messages2.get("Decimal");
	  } else // LEFT_ALIGNMENT
		return Messages2.get("Left");
	} else {
	  return UnitUtils.formatWithUserUnit(((Spacing) tabStops.get(rowIndex)).spacing);
	}
  }

  @Override
  public String getColumnName(int column) {
	return columnNames[column];
  }

  @Override
  public Class getColumnClass(int columnIndex) {
	// Reads row 0, so at least one tab stop must exist.
	return getValueAt(0, columnIndex).getClass();
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
	return false;
  }
}
