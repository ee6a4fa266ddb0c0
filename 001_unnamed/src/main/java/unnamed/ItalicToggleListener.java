/*
 * Records the italic check box state under "font-italic" in the owner's changes map, sets its text
 * to black, and repaints any preview.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItalicToggleListener implements ActionListener {

  final ArticleExporter owner;

  ItalicToggleListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	owner.italicCheck.setForeground(Color.black);
	owner.changes.put("font-italic", owner.italicCheck.isSelected());
	if (owner.previewPanel != null) {
	  owner.previewPanel.repaint();
	}
  }
}
