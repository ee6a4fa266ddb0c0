/*
 * Stores a non-empty font family name from the combo under "font-family" in the owner's changes
 * and repaints the preview if present; an empty name changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontFamilyListener implements ActionListener {

  final ArticleExporter owner;

  FontFamilyListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	String font = (String) owner.fontFamilyCombo.getSelectedItem();
	if (font.length() > 0) {
	  owner.changes.put("font-family", font);
	  if (owner.previewPanel != null) {
		owner.previewPanel.repaint();
	  }
	}
  }
}
