package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add a tab stop.
 * If a tab stop already has the given position, its alignment is updated,
 * otherwise a new tab stop is added.
 */
class TabAddListener implements ActionListener {

  final ArticleExporter owner;

  TabAddListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	try {
	  // If the field cannot parse the position, it throws NumberFormatException before setTabStop
	  // runs. The result is only a warning and a beep.
	  owner.tabModel.setTabStop(owner.tabAlignCombo.getSelectedIndex(),
		  owner.tabPositionField.getValue());
	  owner.changes.put("tabulation", owner.tabModel.getTabStops());
	} catch (NumberFormatException nfe) {
	  ArticleExporter.LOG.warn("Invalid Tabulation", nfe);
	  UnitUtils.beep2();
	}
  }
}
