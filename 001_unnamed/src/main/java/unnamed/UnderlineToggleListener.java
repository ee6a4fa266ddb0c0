/*
 * Records the underline check box state under "font-underline" in the owner's changes map, sets
 * its text to black, and repaints any preview.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnderlineToggleListener implements ActionListener {

  final ArticleExporter owner;

  UnderlineToggleListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	owner.underlineCheck.setForeground(Color.black);
	owner.changes.put("font-underline", owner.underlineCheck.isSelected());
	if (owner.previewPanel != null) {
	  owner.previewPanel.repaint();
	}
  }
}
