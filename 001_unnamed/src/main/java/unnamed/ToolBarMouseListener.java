/*
 * Flips the toolbar between vertical and horizontal when the mouse is released inside the 13 by 13
 * pixel corner where OrientationToolBar draws its toggle box; releases elsewhere do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

class ToolBarMouseListener extends MouseAdapter {

    final ImagePanel panel;
    final OrientationToolBar toolBar;

    ToolBarMouseListener(OrientationToolBar toolBar, ImagePanel imagePanel) {
        this.toolBar = toolBar;
        this.panel = imagePanel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (e.getX() < 13 && e.getY() < 13) {
            toolBar.setOrientation(toolBar.getOrientation() == SwingConstants.VERTICAL ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
        }
    }
}
