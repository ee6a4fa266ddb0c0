/*
 * Shows the image panel's popup menu at the point where the right mouse button is released over
 * the component it listens to, which is the directory button.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PopupMouseListener extends MouseAdapter {

    final ImagePanel panel;

    PopupMouseListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
            panel.popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
