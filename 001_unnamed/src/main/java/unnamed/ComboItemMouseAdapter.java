package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboItemMouseAdapter extends MouseAdapter {

    final ColorChooser combo;

    ComboItemMouseAdapter(ColorChooser chooser) {
        super();
        this.combo = chooser;
    }

    /**
     * Opens the colour chooser with the current colour. A null result leaves the selection
     * unchanged.
     */
    @Override
    public void mousePressed(MouseEvent evt) {
        ColorValue nc = new ColorChooserPanel((ColorValue) this.combo.getSelectedItem()).showChooser();
        if (nc != null) {
            this.combo.setSelectedItem(nc);
        }
    }
}
