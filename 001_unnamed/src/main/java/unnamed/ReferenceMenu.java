/*
 * Selects each item whose REF_OBJECT client property equals the given object and deselects the
 * rest; a null object selects items without that property.
 */
package unnamed;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public abstract class ReferenceMenu extends JMenu {
	public ReferenceMenu(String label) {
		super(label);
	}

	public void selectByReference(Object obj) {
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			JMenuItem item = getItem(i);
			Object key = item.getClientProperty("REF_OBJECT");
			if (obj == null) {
				item.setSelected(key == null);
			} else {
				item.setSelected(obj.equals(key));
			}
		}
	}
}
