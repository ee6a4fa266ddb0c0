/*
 * Copies the font color combo's selection into the owner's changes under "font-color", skips a
 * null selection, and repaints the preview if one exists.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontColorListener implements ActionListener {

  final ArticleExporter owner;

  FontColorListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	Color color = (Color) owner.fontColorCombo.getSelectedItem();
	if (color != null) {
	  owner.changes.put("font-color", color);
	}
	if (owner.previewPanel != null) {
	  owner.previewPanel.repaint();
	}
  }
}
