/*
 * Abstract base for elements that paint themselves and their decorations.
 */
package unnamed;

import java.awt.Graphics2D;

public abstract class Drawable {
	public abstract void draw(Graphics2D g, double scale, int mode);
	public abstract void drawDecorations(Graphics2D g);
}
