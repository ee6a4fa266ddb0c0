package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Picks the colour to draw for a view mode: 0 draws the colour itself; 5, 6, 7 and 8 draw the
 * cyan, magenta, yellow or black plate, each ink as its own tint.
 */
public class ColorUtil {

    public static Color resolveColor(Graphics2D g, ColorValue color) {
        return resolveColor(g, color, 0);
    }

    public static Color resolveColor(Graphics2D g, ColorValue color, int mode) {
        if (color == null) {
            return null;
        }
        int alpha = color.getAlpha();
        switch (mode) {
        case 5:
            return new Color(ink(color.getCyan()), 255, 255, alpha);
        case 6:
            return new Color(255, ink(color.getMagenta()), 255, alpha);
        case 7:
            return new Color(255, 255, ink(color.getYellow()), alpha);
        case 8:
            int k = ink(color.getBlack());
            return new Color(k, k, k, alpha);
        default:
            return color;
        }
    }

    private static int ink(float amount) {
        return ColorMath.clamp(Math.round(255 * (1 - amount)));
    }
}
