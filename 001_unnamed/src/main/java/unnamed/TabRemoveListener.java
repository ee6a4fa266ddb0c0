/*
 * Removes the tab stop in the selected table row and writes the model's current tab list back
 * under "tabulation" in the owner's changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remove a tab stop.
 */
class TabRemoveListener implements ActionListener {

  final ArticleExporter owner;

  TabRemoveListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	owner.tabModel.removeTabStop(owner.tabTable.getSelectedRow());
	owner.changes.put("tabulation", owner.tabModel.getTabStops());
  }
}
