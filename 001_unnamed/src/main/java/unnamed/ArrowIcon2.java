package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A small down arrow painted at the given position, for drop-down buttons.
 */
class ArrowIcon2 implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(c.isEnabled() ? Color.BLACK : Color.GRAY);
        g.fillPolygon(new int[] {x, x + 7, x + 3}, new int[] {y, y, y + 4}, 3);
    }

    public int getIconWidth() {
        return 7;
    }

    public int getIconHeight() {
        return 4;
    }
}
