/*
 * Paints a 10x10 triangle arrow centred in the host component. The outline is gray, and it is
 * filled black only while the component is enabled. The y array passed in picks the direction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

class ArrowIcon implements Icon {

    /**
     * Up arrow: apex at y=1 in the middle and base along y=9. downY mirrors it.
     */
    static final int[] upY = {9, 1, 9};
    static final int[] downY = {1, 9, 1};
    final int[] xPoints = {1, 5, 9};
    final int[] yPoints;

    ArrowIcon(final int[] y) {
        yPoints = y;
    }

    public void paintIcon(Component c, Graphics graphics, int x, int y) {
        Dimension size = c.getSize();
        // The drawing area is centred on the component and ignores x and y; for example, a 30x20
        // component gives origin (10,5).
        Graphics g = graphics.create(size.width / 2 - 5, size.height / 2 - 5, 10, 10);
        g.setColor(Color.GRAY);
        g.drawPolygon(xPoints, yPoints, 3);
        if (c.isEnabled()) {
            g.setColor(Color.BLACK);
            g.fillPolygon(xPoints, yPoints, 3);
        }

        g.dispose();
    }

    public int getIconWidth() {
        return 0;
    }

    public int getIconHeight() {
        return 10;
    }
}
