package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSizeListener2 implements ActionListener {

  final ArticleExporter owner;

  FontSizeListener2(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	try {
	  String fontSize = (String) owner.fontSizeCombo.getSelectedItem();
	  // An empty size is ignored. The string must parse as a number and is stored as is.
	  if (fontSize.length() > 0) {
		ValueConverter.toDouble(fontSize);
		owner.changes.put("font-size", fontSize);
		if (owner.previewPanel != null) {
		  owner.previewPanel.repaint();
		}
	  }
	} catch (NumberFormatException nfe) {
	  ArticleExporter.LOG.warn("Invalid font size", nfe);
	  UnitUtils.beep2();
	}
  }
}
