/*
 * Invisible marker element that occupies a square whose side is an eighth of the measured 'e' of
 * its style, and writes a superfine tag in XML.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class SuperfineMarker extends Element2 {

	protected double lineHeight;

	public SuperfineMarker(TextStyle style) {
		type = 63;
		code = '\u0019';
		this.style = style;
		// The side length must be computed before the metrics are first used and again after any
		// style change.
		updateLineHeight();
	}

	@Override
	public final Element2 copy() {
		return new SuperfineMarker(style);
	}

	@Override
	public final Element2 copyWith(TextStyle newStyle) {
		return new SuperfineMarker(newStyle);
	}

	@Override
	public final void setStyle(TextStyle style) { this.style = style; updateLineHeight(); }

	// The width is an eighth of the measured 'e' of the current style.
	private final void updateLineHeight() {
		// Example: if the measured value is 6.0 points, the marker is 0.75 points wide and high.
		lineHeight = TextMetrics.measure(style, 'e').getWidth2()/8;
	}

	@Override
	public final double getWidth() { return lineHeight; }

	@Override
	public final double getHeight() { return lineHeight; }

	@Override
	public final double getAscent() { return 0.0; }

	@Override
	public final double getDescent() { return 0.0; }

	@Override
	public void writeXml(Writer writer) throws IOException {
		writer.write("<superfine/>");
	}


	//------------------------------------------------------------------------------------------------------------------

	@Override
	public final void draw(Graphics2D g, double scale, int mode) {}

	@Override
	public final void drawDecorations(Graphics2D g) {}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder();
		s.append(super.toString());
		s.append("\n");
		s.append("\nwidth: "); s.append(lineHeight);
		return s.toString();
	}
}
