/*
 * On any mouse press, opens a color chooser seeded with the owner's palette and current selection,
 * and selects the returned color unless the dialog gives null.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChooserMouseAdapter extends MouseAdapter {
	final ColorCombo owner;

	ChooserMouseAdapter(ColorCombo owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		ColorValue color = (ColorValue) owner.getSelectedItem();
		ColorValue color2 = new ColorChooserPanel(null, owner.palette, color).showDialog();
		if (color2 != null) {
			owner.setSelectedItem(color2);
		}
	}
}
