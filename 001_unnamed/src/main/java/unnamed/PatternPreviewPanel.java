/*
 * Paints the dialog's current choice: each repaint asks getSelectedBackground for a new decoration
 * and draws it over the whole panel. When that is null, only the plain background shows.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

class PatternPreviewPanel
    extends JPanel {

    final BackgroundDialog dialog;

    PatternPreviewPanel(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        Rectangle bounds = new Rectangle(0, 0, getWidth(), getHeight());
        ShapeDrawer item = this.dialog.getSelectedBackground();
        if (item != null) {
            item.draw(g2, bounds, 0);
        }
    }
    
}
