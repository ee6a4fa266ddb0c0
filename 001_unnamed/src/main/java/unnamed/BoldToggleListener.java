/*
 * Records the bold check box state under "font-bold" in the owner's changes map, sets its text to
 * black, and repaints the preview only when one exists.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoldToggleListener implements ActionListener {

  final ArticleExporter owner;

  BoldToggleListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	owner.boldCheck.setForeground(Color.black);
	owner.changes.put("font-bold", owner.boldCheck.isSelected());
	if (owner.previewPanel != null) {
	  owner.previewPanel.repaint();
	}
  }
}
