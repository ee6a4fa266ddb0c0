/*
 * Measures glyphs of a text style using the application's font render context and caches the
 * results in a static map keyed by style and text. Each TextMetrics holds an advance, an ink
 * width, and left and right side bearings. The single-character form first maps the character
 * through the style's tab stops. The array form shifts low characters by the tab stops' offset and
 * combines the per-glyph metrics into one result.
 */
package unnamed;

import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;
import java.awt.geom.Point2D;
import java.util.HashMap;

import com.cytenia.edoc.MainApp;

public class TextMetrics
{
    private final double advance;
    private final double width;
    private final double lsb;
    private final double rsb;
    /**
     * Shared by every style; entries stay until clearCache is called, since neither measure method
     * evicts anything.
     */
    private static HashMap cache = new HashMap(500);

    private TextMetrics(double advance1, double width1, double lsb1, double rsb1) {
        advance = advance1;
        width = width1;
        rsb = rsb1;
        lsb = lsb1;
    }

    public final double getAdvance() {
        return advance;
    }

    public final double getWidth2() {
        return width;
    }

    public final double getLsb() {
        return lsb;
    }

    public final double getRsb() {
        return rsb;
    }

    public static void clearCache() {
        cache.clear();
    }

    /**
     * The key is the style's full key plus the mapped character, so the same character in two
     * styles gets separate entries.
     */
    public static TextMetrics measure(TextStyle textStyle, char ch) {
        char chr2 = textStyle.getTabStops().mapChar(ch);
        String key = textStyle.getFullKey() + chr2;
        TextMetrics textMetrics = (TextMetrics) cache.get(key);
        if (textMetrics == null) {
            char[] text = {chr2};
            GlyphVector glyphVector =
                textStyle.getFont().createGlyphVector(MainApp.getFontRenderContext(), text);
            GlyphMetrics glyphMetrics = glyphVector.getGlyphMetrics(0);
            // Width is the ink bounds width, which can differ from the advance.
            double width2 = glyphMetrics.getBounds2D().getWidth();
            textMetrics =
                new TextMetrics(glyphMetrics.getAdvance(), width2, glyphMetrics.getLSB(),
                                glyphMetrics.getRSB());
            cache.put(key, textMetrics);
        }

        return textMetrics;
    }

    /**
     * Changes the caller's array in place and expects it to yield at least one glyph, because
     * glyph 0 is always read.
     */
    public static TextMetrics measure(TextStyle textStyle, char[] text) {
        int off = textStyle.getTabStops().getOffset();

        // Shifts characters below 0xFF in place by the mapper's offset
        for (int i = 0; i < text.length; i++) {
            if (text[i] < 255) {
                text[i] += off;
            }
        }

        // The key uses the shifted characters, so it matches only calls whose text shifts to the
        // same values.
        String key =
            textStyle.getBaseKey() + '_' + textStyle.getFontSize() + '_' + String.valueOf(text);
        TextMetrics textMetrics = (TextMetrics) cache.get(key);
        if (textMetrics == null) {
            GlyphVector glyphVector =
                textStyle.getFont().createGlyphVector(MainApp.getFontRenderContext(), text);
            GlyphMetrics glyphMetrics = glyphVector.getGlyphMetrics(0);
            double advance1 = glyphMetrics.getAdvance();
            double lsb = glyphMetrics.getLSB();
            double width2 = glyphMetrics.getBounds2D().getWidth();

            for (int i = 1; i < glyphVector.getNumGlyphs(); i++) {
                GlyphMetrics previousGlyphMetrics = glyphMetrics;
                // Each glyph is moved to the running advance before its metrics are read.
                Point2D gp = glyphVector.getGlyphPosition(i);
                gp.setLocation(advance1, gp.getY());
                glyphVector.setGlyphPosition(i, gp);
                glyphMetrics = glyphVector.getGlyphMetrics(i);
                advance1 += glyphMetrics.getAdvance();
                // Adds the gap from the previous glyph's ink plus this glyph's ink width. With
                // previous RSB 0.5, and this glyph's LSB 0.4 and width 5, it adds 5.9.
                width2 += previousGlyphMetrics.getRSB() +
                    glyphMetrics.getLSB() + glyphMetrics.getBounds2D().getWidth();
            }

            // The left bearing comes from the first glyph and the right bearing from the last.
            textMetrics =
                new TextMetrics(advance1, width2, lsb, glyphMetrics.getRSB());
            cache.put(key, textMetrics);
        }

        return textMetrics;
    }
}
