/*
 * Pressing the mouse opens a ColorChooserPanel seeded with the combo's current ColorValue; the
 * chosen colour becomes the selection, and a null result leaves it unchanged.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboItemMouseAdapter extends MouseAdapter {

    final ColorCombo combo;

    ComboItemMouseAdapter(ColorCombo chooser) {
        super();
        this.combo = chooser;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        ColorValue nc = new ColorChooserPanel((ColorValue) this.combo.getSelectedItem()).showDialog();
        if (nc != null) {
            this.combo.setSelectedItem(nc);
        }
    }
}
