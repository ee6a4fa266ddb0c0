package unnamed;

import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.Writer;

/**
 * A run of ordinary characters, drawn from a glyph image cached per scale. The type 20 matches the
 * case in Element2.create that builds it.
 */
public class TextRun extends Element2 {
	private GlyphImage layout;
	private TextMetrics metrics;
	private char[] chars;

	public TextRun(TextStyle style) {
		type = 20;
		code = '\u0014';
		this.style = style;
	}

	@Override
	public final Element2 copy() {
		return new TextRun(style);
	}

	@Override
	public final Element2 copyWith(TextStyle newStyle) {
		return new TextRun(newStyle);
	}

	// Sets the characters of the run and measures them with the current style.
	public final void setText(String s) {
		// Must be called before any metric or drawing method, since they all read chars and
		// metrics.
		chars = s.toCharArray();
		metrics = TextMetrics.measure(style, chars);
		// Dropping the cached image makes the next draw rebuild it from the new characters.
		layout = null;
	}

	@Override
	public final void setStyle(TextStyle style) {
		this.style = style;
		if (chars != null) metrics = TextMetrics.measure(style, chars);
		layout = null;
	}

	@Override
	public final double getWidth() { return metrics.getAdvance(); }

	@Override
	public final double getHeight() { return metrics.getWidth2(); }

	@Override
	public final double getAscent() { return metrics.getLsb(); }

	@Override
	public final double getDescent() { return metrics.getRsb(); }

	@Override
	public void writeXml(Writer writer) throws IOException {
		writer.write("<np/>");
	}


	//------------------------------------------------------------------------------------------------------------------

	@Override
	public final void draw(Graphics2D g, double scale, int mode) {
		// The cached glyph image is rebuilt whenever the scale changes.
		if (layout == null || layout.getScale() != scale) layout = GlyphImage.getGlyphRun(style, chars, scale);
		layout.draw(g, xPos, yPos);
	}

	@Override
	public final void drawDecorations(Graphics2D g) {
		if (style.isAntialiased() || Preferences.getBoolean("Print.CharacterAsShape", false)) {

			// Place every glyph at the scaled advance of the glyphs before it.
			final GlyphVector gv = style.getFont().createGlyphVector(g.getFontRenderContext(), chars);
			// Each glyph is placed at the sum of the scaled advances of the glyphs before it. With
			// advances 5 and 6 and a font scale of 2, glyph 1 sits at 10 and glyph 2 at 22. Glyph
			// 0 is read without a check, so chars must not be empty.
			double delta = gv.getGlyphMetrics(0).getAdvance() * style.getFontScale();
			for (int i = 1; i < gv.getNumGlyphs(); i++) {
				final Point2D pos = gv.getGlyphPosition(i);
				pos.setLocation(delta, pos.getY());
				gv.setGlyphPosition(i, pos);
				delta += gv.getGlyphMetrics(i).getAdvance() * style.getFontScale();
			}
			// Outlined styles draw only the glyph outlines.
			if (style.isAntialiased()) g.draw(gv.getOutline((float) xPos, (float) yPos));
			else g.drawGlyphVector(gv, (float) xPos, (float) yPos);

		} else {

			// Draw each character as a string at the scaled advance of the characters before it.
			final GlyphVector gv = style.getFont().createGlyphVector(g.getFontRenderContext(), chars);
			double delta = gv.getGlyphMetrics(0).getAdvance() * style.getFontScale();
			g.drawString(String.valueOf(chars[0]), (float) xPos, (float) yPos);
			for (int i = 1; i < gv.getNumGlyphs(); i++) {
				g.drawString(String.valueOf(chars[i]), (float)  (xPos + delta), (float)  yPos);
				delta +=  gv.getGlyphMetrics(i).getAdvance() * style.getFontScale();
			}
		}
	}
}
