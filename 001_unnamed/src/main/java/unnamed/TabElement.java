/*
 * Element for a tab character that takes no space in layout and writes a tab tag in XML; when tab
 * display is on, it paints a '>' glyph at its position from a cached image.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class TabElement extends Element2 {

	/**
	 * Shared by all tab elements; read from preferences at class load and changed through
	 * setShowTabs.
	 */
	private static boolean showTabs = Preferences.getBoolean("Display.Tabulation", false);
	private final static String TAB_SYMBOL = String.valueOf('>');
	private GlyphImage layoutCache;

	public TabElement(TextStyle style) {
		type = 51;
		code = '\t';
		this.style = style;
		layoutCache = null;
	}

	// The control method enables or disables the display of tabs
	// in the main window.
	public static void setShowTabs(boolean show)
	{
		showTabs = show;
	}

	@Override
	public final Element2 copy() {
		return new TabElement(style);
	}

	@Override
	public final Element2 copyWith(TextStyle newStyle) {
		return new TabElement(newStyle);
	}

	/**
	 * Dropping the cached glyph makes the next draw rebuild it in the new style.
	 */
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
		writer.write("<tab/>");
	}


	//------------------------------------------------------------------------------------------------------------------

	@Override
	public final void draw(Graphics2D g, double scale, int mode) {
		if (showTabs) {
			// The cached tab glyph is rebuilt whenever the scale changes.
			if (layoutCache == null || layoutCache.getScale() != scale)
				layoutCache = GlyphImage.getGlyph(style, TAB_SYMBOL.charAt(0), scale);
			// The cache holds one glyph per element, so drawing alternately at two scales rebuilds
			// it on every call.
			layoutCache.draw(g, xPos, yPos);
		}
	}

	@Override
	public final void drawDecorations(Graphics2D g) {
	}

}
