/*
 * Paints a filled triangle pointing up or down, in the control text color or, for a disabled
 * component, the dark shadow color, reporting a square of the given size.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class SortArrowIcon implements Icon {
	private boolean pointingUp;

	private int size;

	public SortArrowIcon(boolean pointingUp, int size) {
		this.pointingUp = pointingUp;
		this.size = size;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(((JComponent) c).isEnabled() ? UIManager.getColor("controlText") : UIManager
				.getColor("controlDkShadow"));
		// Even sizes are raised by one: size 6 or 7 gives dx 7, dy 3 and baseline 2, and the four
		// rows shrink from x 0..7 to 3..4.
		int dx = size % 2 == 0 ? size + 1 : size;
		int dy = dx / 2;
		int baseline = dx / 3;

		g.translate(x, y + baseline);
		// draw the triangle one horizontal line at a time
		for (int i = 0; i < dy + 1; i++) {
			int j = pointingUp ? i : dy - i;
			g.drawLine(i, j, dx - i, j);
		}
		// Undoing the translation leaves the caller's Graphics origin as it was.
		g.translate(-x, -y - baseline);
	}

	@Override
	public int getIconWidth() {
		return size;
	}

	@Override
	public int getIconHeight() {
		return size;
	}
}
