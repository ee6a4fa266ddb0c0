package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left double-click on a texture in the list takes it, the same as OK.
 */
class TextureListClickListener extends MouseAdapter {

    final TexturePanel owner;

    TextureListClickListener(TexturePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            owner.accept();
        }
    }
}
