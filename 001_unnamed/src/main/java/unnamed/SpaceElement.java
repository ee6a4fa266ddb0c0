/*
 * Element for an ordinary space, whose width is the measured advance of a space in its style
 * multiplied by the style's font scale; it can show a small dot when space display is on.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class SpaceElement extends Element2 {

	private static boolean showSpaces = Preferences.getBoolean("Display.Space", false);
	protected double spaceWidth;

	public SpaceElement(TextStyle style) {
		type = 1;
		code = ' ';
		this.style = style;
		// Width is measured once here and again in setStyle, so a style change is the only way it
		// updates.
		spaceWidth = TextMetrics.measure(style, code).getAdvance() * style.getFontScale();
	}

	// The control method enables or disables the display of space elements
	// in the main window.
	public static void setShowSpaces(boolean show)
	{
		showSpaces = show;
	}

	@Override
	public final Element2 copy() {
		return new SpaceElement(style);
	}

	@Override
	public final Element2 copyWith(TextStyle newStyle) {
		return new SpaceElement(newStyle);
	}

	@Override
	public final void setStyle(TextStyle style) {
		this.style = style;
		spaceWidth = TextMetrics.measure(style, code).getAdvance() * style.getFontScale();
	}

	@Override
	public final double getWidth() { return spaceWidth; }

	/**
	 * Height reports the space width rather than a font height.
	 */
	@Override
	public final double getHeight() { return spaceWidth; }

	@Override
	public final double getAscent() { return 0.0; }

	@Override
	public final double getDescent() { return 0.0; }

	@Override
	public void writeXml(Writer writer) throws IOException {
		writer.write(code);
	}



	//------------------------------------------------------------------------------------------------------------------

	@Override
	public final void draw(Graphics2D g, double scale, int mode) {
		if (showSpaces) {
			// Marks the space with a dot of one scaled unit just above the baseline.
			g.setColor(style.getColor());
			// Example: at scale 2 with position (10, 20) the dot fills a 2 by 2 square at (20,
			// 38); scales below 1 truncate its size to 0.
			g.fillRect((int) (xPos * scale), (int) ((yPos - 1) * scale), (int) scale, (int) scale);
		}
	}

	@Override
	public final void drawDecorations(Graphics2D g) {
	}

}
