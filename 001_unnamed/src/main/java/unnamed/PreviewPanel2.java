/*
 * Paints a preview rectangle using the current BoxBorderDialog settings, rebuilt from
 * getBorderSettings on every paint. Nothing is drawn while the type is None.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

class PreviewPanel2 extends JPanel {

	final BoxBorderDialog dialog;

	PreviewPanel2(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		// keep half the line width inside the margin so the stroke is not clipped
		int inset = 10 + (int)(ValueConverter.toFloat(
				dialog.widthCombo.getSelectedItem(), 1)/2f);
		// For example, width 4 gives an inset of 12, so a 200 by 64 panel previews a 176 by 40
		// rectangle at (12, 12).
		Rectangle rect = new Rectangle(inset, inset,
				getWidth() - inset * 2, getHeight() - inset * 2);

		StrokeStyle style = dialog.getBorderSettings();
		if (style != null) {
			style.drawWithPattern(g2, rect, 0);
		}
	}
}
