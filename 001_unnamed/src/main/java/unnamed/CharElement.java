/*
 * A single character in laid-out text, measured and drawn in its TextStyle. Construction measures
 * the glyph with TextMetrics and keeps its advance, multiplied by the style's font scale, as the
 * width; setStyle re-measures only when the style's full key changes. Screen drawing uses a
 * GlyphImage cached for one zoom, while drawDecorations renders either outlines, glyph vectors or
 * plain strings depending on the style and the Print preferences. writeXml escapes the four
 * XML-special characters and writes any other character as is.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.io.IOException;
import java.io.Writer;

public class CharElement extends Element2 {
    private GlyphImage glyphCache;
    private TextMetrics glyphMetrics;
    private double glyphWidth;

    /**
     * Shares the cached image and metrics with the source instead of measuring again; only the
     * type is recomputed from the code.
     */
    private CharElement(CharElement e) {
        code = e.getCode();
        style = e.getStyle();
        type = CharClass.classify(code);
        style = e.getStyle();
        glyphCache = e.glyphCache;
        glyphMetrics = e.glyphMetrics;
        glyphWidth = e.glyphWidth;
    }

    public CharElement(char c, TextStyle style) {
        code = c;
        type = CharClass.classify(code);
        this.style = style;
        glyphMetrics = TextMetrics.measure(style, c);
        // Example: an advance of 7.0 with a font scale of 1.5 gives a width of 10.5.
        glyphWidth = glyphMetrics.getAdvance() * style.getFontScale();
    }

    @Override
    public final Element2 copy() {
        return new CharElement(this);
    }

    @Override
    public final Element2 copyWith(TextStyle style) {
        return new CharElement(code, style);
    }

    @Override
    public final void setStyle(TextStyle newStyle) {
        TextStyle oldStyle = style;
        style = newStyle;
        // Full keys are compared rather than styles, so a new style with the same font, size,
        // colour and antialias setting keeps the metrics and the cached image. The width is
        // recomputed in every case because the font scale is not part of the key.
        if (!oldStyle.getFullKey().equals(newStyle.getFullKey())) {
            glyphMetrics = TextMetrics.measure(style, code);
            glyphCache = null;
        }

        glyphWidth = glyphMetrics.getAdvance() * newStyle.getFontScale();
    }

    @Override
    public boolean isBreakable() {
        // Antialiased styles are reported as not breakable.
        return !style.isAntialiased();
    }

    /**
     * Measures again and drops the cached image even when the style has not changed.
     */
    public final void updateMetrics() {
        glyphMetrics = TextMetrics.measure(style, code);
        glyphWidth = glyphMetrics.getAdvance() * style.getFontScale();
        glyphCache = null;
    }

    @Override
    public final double getWidth() {
        return glyphWidth;
    }

    @Override
    public final double getHeight() {
        return glyphMetrics.getWidth2();
    }

    @Override
    public final double getAscent() {
        return glyphMetrics.getLsb();
    }

    @Override
    public final double getDescent() {
        return glyphMetrics.getRsb();
    }

    @Override
    public void writeXml(Writer writer) throws IOException {
        switch (code) {
            case '<':
                writer.write("&lt;");
                break;
            case '>':
                writer.write("&gt;");
                break;
            case '&':
                writer.write("&amp;");
                break;
            case '"':
                writer.write("&quot;");
                break;
            default:
                writer.write(code);
                break;
        }
    }

    /**
     * Maps the character through the style's font helper, then builds a one-glyph vector in the
     * graphics context's render context.
     */
    private final GlyphVector createGlyphVector2(Graphics2D g2d, int c) {
        FontHelper ffh = style.getTabStops();
        FontRenderContext frc = g2d.getFontRenderContext();
        char[] array = new char[1];
        array[0] = ffh.mapChar((char)c);
        return style.getFont().createGlyphVector(frc, array);
    }

    @Override
    public final void draw(Graphics2D g2d, double zoomx, int flags) {
        // The cached image is reused only while it was made at this zoom; any other zoom fetches a
        // new one.
        if (glyphCache == null || glyphCache.getScale() != zoomx) {
            glyphCache = GlyphImage.getGlyph(style, code, zoomx);
        }

        glyphCache.draw(g2d, xPos, yPos);
        // When flag eight is set, a '-' glyph is also drawn, at the x stored in spacing rather
        // than at xPos.
        if (isFlagEight()) {
            GlyphImage.getGlyph(style, '-', zoomx).draw(g2d, spacing, yPos);
        }

    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
        // Antialiased styles stroke glyph outlines. Otherwise text is drawn as strings, unless
        // Print.CharacterAsShape is on, or Print.SimulateAsShape is on and the font needs a
        // synthetic style; in those cases filled glyph vectors are drawn.
        if (style.isAntialiased()) {
            g2d.draw(createGlyphVector2(g2d, code).getOutline((float)xPos, (float)yPos));
            if (isFlagEight()) {
                g2d.draw(createGlyphVector2(g2d, 45).getOutline((float)spacing, (float)yPos));
            }
        } else if (!Preferences.getBoolean("Print.CharacterAsShape", false) && (!Preferences.getBoolean("Print.SimulateAsShape", true) || !FontHelper.needsSyntheticStyle(style.getFont()))) {
            if (!g2d.getFont().equals(style.getFont())) {
                g2d.setFont(style.getFont());
            }

            // With Print.ExtendedAsShape on (default true), characters above 255 go through a
            // glyph vector; the others are drawn as a string after mapping through the style's
            // font helper.
            if (Preferences.getBoolean("Print.ExtendedAsShape", true) && code > 255) {
                g2d.drawGlyphVector(createGlyphVector2(g2d, code), (float)xPos, (float)yPos);
            } else {
                g2d.drawString(String.valueOf(style.getTabStops().mapChar(code)), (float)xPos, (float)yPos);
            }

            if (isFlagEight()) {
                // On this path the extra mark's code is shifted by the helper's getOffset() value
                // instead of going through mapChar.
                g2d.drawString(String.valueOf((char)(45 + style.getTabStops().getOffset())), (float)spacing, (float)yPos);
            }
        } else {
            g2d.drawGlyphVector(createGlyphVector2(g2d, code), (float)xPos, (float)yPos);
            if (isFlagEight()) {
                g2d.drawGlyphVector(createGlyphVector2(g2d, 45), (float)spacing, (float)yPos);
            }
        }

    }
}
