/*
 * Picks the lettrine model when the first unit is selected and the point-size model for any other
 * unit, then reselects the previous text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the size combo's model when the unit changes, keeping the selected value.
 */
class FontFamilyChangeListener implements ActionListener {

  final ArticleExporter owner;

  FontFamilyChangeListener(ArticleExporter owner) {
	this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
	// Read before the swap, because setModel replaces the combo's selection with that of the new
	// model.
	String value = (String) owner.recessRightSizeCombo.getSelectedItem();
	if (owner.recessRightUnitCombo.getSelectedIndex() == 0) {
	  owner.recessRightSizeCombo.setModel(ArticleExporter.lettrineModel);
	} else {
	  owner.recessRightSizeCombo.setModel(ArticleExporter.pointSizeModel);
	}
	owner.recessRightSizeCombo.setSelectedItem(value);
  }
}
