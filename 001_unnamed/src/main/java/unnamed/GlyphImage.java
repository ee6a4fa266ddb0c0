/*
 * Renders one character, or a run of characters, of a text style into a small image and caches it
 * by style key and text, so repeated drawing copies the image instead of laying out the glyphs
 * again. Each image keeps the offsets needed to place it, so draw takes the baseline position.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import com.cytenia.edoc.MainApp;

public class GlyphImage
{
    /**
     * Shared by getGlyph and getGlyphRun. clearCache and any change of scale empty it.
     */
    static HashMap cache;
    /**
     * Starts at 0.0, so the first call with any nonzero scale resets the still-empty cache.
     */
    private static double cachedScale;
    private final Image image;
    private final double scale;
    private final double x;
    private final double y;

    static {
        GlyphImage.cache = new HashMap(700);
    }

    /**
     * x receives min(0, LSB) and y the ascent. The 0.5 terms make the int casts in draw round to
     * nearest for non-negative results. Example: LSB -2, ascent 10, scale 1, drawn at (100, 50)
     * gives (int)(100 - 2 + 0.5) = 98 and (int)(50 - 10 + 0.5) = 40.
     */
    private GlyphImage(Image image, double scale, double x, double y) {
        this.image = image;
        this.scale = scale;
        this.x = x + 0.5;
        this.y = y - 0.5;
    }

    public final double getScale() {
        return this.scale;
    }

    public final void draw(Graphics2D g2, double xpos, double ypos) {
        // Null for glyphs with no visible area. Such entries are still cached and draw nothing.
        if (this.image != null) {
            g2.drawImage(this.image, (int)(xpos * this.scale + this.x), (int)(ypos * this.scale - this.y), null);
        }
    }

    public static void clearCache() {
        GlyphImage.cache.clear();
    }

    public static final GlyphImage getGlyph(TextStyle style, char ch, double scale) {
        // The char is remapped before it enters the key, so entries are stored under the mapped
        // code.
        ch = style.getTabStops().mapChar(ch);
        // the cache only holds glyphs of a single scale
        if (scale != GlyphImage.cachedScale) {
            GlyphImage.cache.clear();
            GlyphImage.cachedScale = scale;
        }
        final String key = style.getFullKey() + ch;
        Object entry = GlyphImage.cache.get(key);
        if (entry == null) {
            Font font = style.getFont();
            // The font itself is resized by scale, so the image is rendered at the target size.
            if (scale != 1.0) {
                font = font.deriveFont((float)(font.getSize2D() * scale));
            }
            final char[] chars = { ch };
            final FontRenderContext frc = new FontRenderContext(new AffineTransform(), false, true);
            final GlyphVector gv = font.createGlyphVector(frc, chars);
            final GlyphMetrics gm = gv.getGlyphMetrics(0);
            // Width covers the absolute LSB plus the glyph bounds plus one pixel, and height is
            // ascent plus descent plus one. A glyph with empty bounds gets width 1 and so no
            // image.
            final int x = (int)(Math.abs(gm.getLSB()) + gm.getBounds2D().getWidth()) + 1;
            final LineMetrics lm = font.getLineMetrics(chars, 0, 1, frc);
            final int y = (int)(lm.getAscent() + lm.getDescent()) + 1;
            BufferedImage image = null;
            if (x > 1 && y > 1) {
                image = ImageUtils.createImage(x, y, true);
                final Graphics2D g = image.createGraphics();
                g.setColor(style.getColor());
                if (style.isAntialiased()) {
                    // The glyph is shifted right by any negative LSB and down to the baseline at
                    // the ascent, matching the offsets stored for draw. Antialiased styles draw
                    // the outline shape; others draw the glyph vector.
                    g.draw(gv.getOutline(-Math.min(0.0f, gm.getLSB()), lm.getAscent()));
                } else {
                    g.drawGlyphVector(gv, -Math.min(0.0f, gm.getLSB()), lm.getAscent());
                }
                g.dispose();
            }
            entry = new GlyphImage(image, scale, Math.min(0.0f, gm.getLSB()), lm.getAscent());
            GlyphImage.cache.put(key, entry);
        }
        return (GlyphImage) entry;
    }

    public static final GlyphImage getGlyphRun(TextStyle style, char[] chars, double scale) {
        if (scale != GlyphImage.cachedScale) {
            GlyphImage.cache.clear();
            GlyphImage.cachedScale = scale;
        }
        final String key = style.getFullKey() + '_' + style.getHorizontalScale() + '_' + String.valueOf(chars);
        Object entry = GlyphImage.cache.get(key);
        if (entry == null) {
            // Unlike getGlyph, runs use the shared render context from MainApp.
            final FontRenderContext frc = MainApp.getFontRenderContext();
            Font font = style.getFont();
            if (scale != 1.0) {
                font = font.deriveFont((float)(font.getSize2D() * scale));
            }
            final GlyphVector gv = font.createGlyphVector(frc, chars);
            // Needs at least one char, since the metrics of glyph 0 are read.
            final GlyphMetrics gm = gv.getGlyphMetrics(0);
            double dx = gm.getAdvance() * style.getHorizontalScale();
            final double lsb = gm.getLSB();
            // respace the glyphs by the scaled advances
            for (int i = 1; i < gv.getNumGlyphs(); ++i) {
                final Point2D p = gv.getGlyphPosition(i);
                p.setLocation(dx, p.getY());
                gv.setGlyphPosition(i, p);
                dx += gv.getGlyphMetrics(i).getAdvance() * style.getHorizontalScale();
            }
            // Width comes from the visual bounds after repositioning, so the scaled spacing is
            // included. Line metrics come from the first char only.
            final int x = (int)(Math.abs(lsb) + gv.getVisualBounds().getWidth()) + 1;
            final LineMetrics lm = font.getLineMetrics(chars, 0, 1, frc);
            final int y = (int)(lm.getAscent() + lm.getDescent() + 1.0f);
            BufferedImage image = null;
            if (x > 1 && y > 1) {
                image = ImageUtils.createImage(x, y, true);
                final Graphics2D g = image.createGraphics();
                g.setColor(style.getColor());
                if (style.isAntialiased()) {
                    g.draw(gv.getOutline((float)(-Math.min(0.0, lsb)), lm.getAscent()));
                } else {
                    g.drawGlyphVector(gv, (float)(-Math.min(0.0, lsb)), lm.getAscent());
                }
                g.dispose();
            }
            entry = new GlyphImage(image, scale, Math.min(0.0, lsb), lm.getAscent());
            GlyphImage.cache.put(key, entry);
        }
        return (GlyphImage) entry;
    }
}
