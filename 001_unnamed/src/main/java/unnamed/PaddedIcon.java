/*
 * Wraps another icon and adds empty space around it: the reported size grows by the insets, and
 * the wrapped icon is painted shifted right by the left inset and down by the top inset.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

/**
 * A simple icon that pads another icon.
 */
public class PaddedIcon implements Icon {
    private Insets insets;
    private Icon icon;

    public PaddedIcon(Insets insets, Icon icon) {
        this.insets = insets;
        this.icon = icon;
    }

    /**
     * @see Icon#paintIcon
     */
    public void paintIcon(Component component, Graphics graphics, int xOffset, int yOffset) {
        icon.paintIcon(component, graphics, xOffset + insets.left, yOffset + insets.top);
    }

    /**
     * @see Icon#getIconWidth
     */
    public int getIconWidth() {
        // Both side insets count toward the width, so insets of 2 on the left and 2 on the right
        // around a 10-wide icon report 14.
        return insets.left + icon.getIconWidth() + insets.right;
    }

    /**
     * @see Icon#getIconHeight
     */
    public int getIconHeight() {
        return insets.top + icon.getIconHeight() + insets.bottom;
    }
}
