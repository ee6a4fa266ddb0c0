/*
 * A narrow space in laid-out text whose size is taken from the style's measurement of 'e'; it
 * draws nothing on screen or in print, has zero ascent and descent, and is written to XML as an
 * empty fine tag.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class FineSpaceElement extends Element2 {
    protected double width;

    public FineSpaceElement(TextStyle style) {
        type = 62;
        code = 24;
        this.style = style;
        // The width must be computed here and again on every style change, because getWidth only
        // returns the stored value.
        computeWidth();
    }

    @Override
    public final Element2 copy() {
        return new FineSpaceElement(style);
    }

    @Override
    public final Element2 copyWith(TextStyle style) {
        return new FineSpaceElement(style);
    }

    @Override
    public final void setStyle(TextStyle s) {
        style = s;
        computeWidth();
    }

    // A fine space is a quarter of the height of an 'e'.
    private final void computeWidth() {
        TextMetrics tm = TextMetrics.measure(style, 'e');
        // Example: a measurement of 8.0 gives 2.0, which is reported as both the width and the
        // height.
        width = tm.getWidth2() / 4.0;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    public final double getHeight() {
        return width;
    }

    @Override
    public final double getAscent() {
        return 0.0;
    }

    @Override
    public final double getDescent() {
        return 0.0;
    }

    @Override
    public void writeXml(Writer w) throws IOException {
        w.write("<fine/>");
    }

    @Override
    public final void draw(Graphics2D g2d, double zoomx, int flags) {
    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
    }
}
