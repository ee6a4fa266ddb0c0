/*
 * When the list selection settles, copies the selected tab stop's alignment (column 0) and
 * position text (column 1) from the tab model into the alignment combo and position field.
 */
package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * display informations relative to selected tab stop in tab stops list.
 */
class TabListSelectionListener implements ListSelectionListener {

  final ArticleExporter owner;

  TabListSelectionListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
	// Intermediate events are skipped so the fields update once per selection change.
	if (e.getValueIsAdjusting()) {
	  return;
	}
	ListSelectionModel tabListSelectionModel = (ListSelectionModel) e.getSource();
	if (!tabListSelectionModel.isSelectionEmpty()) {
	  // With several rows selected, the lowest index is shown.
	  int index = tabListSelectionModel.getMinSelectionIndex();
	  owner.tabAlignCombo.setSelectedItem(owner.tabModel.getValueAt(index, 0));
	  owner.tabPositionField.setText((String) owner.tabModel.getValueAt(index, 1));
	}
  }
}
