/*
 * Element for a paragraph break that takes no space in layout, writes a line break tag in XML, and
 * can optionally paint a pilcrow at its position.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class ParagraphMark extends Element2 {

	/**
	 * Shared by all paragraph marks; read from preferences at class load and changed only through
	 * setShowParagraphMarks.
	 */
	private static boolean showParagraphMarks = Preferences.getBoolean("Display.Paragraph", false);
	private final static String PARAGRAPH_SYMBOL = String.valueOf('\u00B6');
	private GlyphImage layoutCache;

	public ParagraphMark(TextStyle style) {
		type = 52;
		code = '\r';
		this.style = style;
	}

	// The control method enables or disables the display of paragraphs
	// in the main window.
	public static void setShowParagraphMarks(boolean show)
	{
		showParagraphMarks = show;
	}

	@Override
	public final Element2 copy() {
		// The copy keeps only the style; position and flags start fresh.
		return new ParagraphMark(style);
	}

	@Override
	public final Element2 copyWith(TextStyle newStyle) {
		return new ParagraphMark(newStyle);
	}

	@Override
	public final void setStyle(TextStyle style) { this.style = style; layoutCache = null; }

	@Override
	public final double getWidth() { return 0.0; }

	@Override
	public final double getHeight() { return 0.0; }

	@Override
	public final double getAscent() { return 0.0; }

	@Override
	public final double getDescent() { return 0.0; }

	@Override
	public void writeXml(Writer writer) throws IOException {
		writer.write("<br/>");
	}



	//------------------------------------------------------------------------------------------------------------------

	@Override
public final void draw(Graphics2D g, double scale, int mode) {
	if (showParagraphMarks) {
		g.setColor(style.getColor());
		// The symbol is drawn at the scaled position with the current Graphics font, not the
		// element's style font; the style supplies only the color.
		g.drawString(PARAGRAPH_SYMBOL, (float) (xPos * scale), (float) (yPos * scale));
	}
}

	@Override
	public final void drawDecorations(Graphics2D g) {
	}

}
