/*
 * Paints the viewer's current image centred on the screen, shifted down by the menu bar offset,
 * then draws the close hint in green at the top left.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class ViewerCanvas2 extends JPanel {
    
    final ViewerWindow viewer;
    
    ViewerCanvas2(ViewerWindow viewer) {
        super();
        this.viewer = viewer;
    }
    
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (viewer.image != null) {
            // For example, a screen 1920 wide and an image 1000 wide give x = 460; an image wider
            // than the screen gets a negative offset.
            int x = (int)((viewer.screenWidth - viewer.image.getWidth()) / 2.0f);
            int y = (int)((viewer.screenHeight - viewer.image.getHeight()) / 2.0f);
            g.drawImage(viewer.image, x, y + viewer.menuBarHeight, null);
        }
        g.setColor(Color.GREEN);
        g.drawString(Messages2.get("ImageViewer.Close"), 5, g.getFontMetrics().getHeight() + viewer.menuBarHeight);
    }
}
