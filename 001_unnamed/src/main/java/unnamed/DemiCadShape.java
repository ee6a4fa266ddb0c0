/*
 * A square layout element whose side is half the width of the letter 'e' in its text style, with
 * zero ascent and descent. It draws nothing and writes itself as an empty demicad tag. Each style
 * change recomputes the side, and copies are built fresh from the style rather than from the
 * stored length.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class DemiCadShape extends Element2 {

    protected double length;

    public DemiCadShape(TextStyle t) {
        this.type = 61;
        this.code = 23;
        this.style = t;
        computeLength();
    }

    @Override
    public final Element2 copy() {
        return new DemiCadShape(this.style);
    }

    @Override
    public final Element2 copyWith(TextStyle t) {
        return new DemiCadShape(t);
    }
    
    @Override
    public final void setStyle(TextStyle t) {
        this.style = t;
        computeLength();
    }

    // half the width of an 'e' in the current style
    private void computeLength() {
        TextMetrics c = TextMetrics.measure(this.style, 'e');
        // For example, an 'e' 8.0 wide gives a side of 4.0.
        this.length = (c.getWidth2() / 2.0D);
    }

    @Override
    public final double getWidth() {
        return this.length;
    }

    @Override
    public final double getHeight() {
        return this.length;
    }

    @Override
    public final double getAscent() {
        return 0.0D;
    }

    @Override
    public final double getDescent() {
        return 0.0D;
    }

    @Override
    public void writeXml(Writer writer) throws IOException {
        writer.write("<demicad/>");
    }

    @Override
    public final void draw(Graphics2D g, double r, int level) {
    }

    @Override
    public final void drawDecorations(Graphics2D g) {
    }
}
