/*
 * A square layout element whose side is the width of the letter 'e' in its text style, with zero
 * ascent and descent. It draws nothing and writes itself as an empty cad tag. Each style change
 * recomputes the side, and copies are built fresh from the style rather than from the stored
 * length.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class CadShape extends Element2 {

    protected double length;

    public CadShape(TextStyle t) {
        this.type = 60;
        this.code = 22;
        this.style = t;
        computeLength();
    }

    @Override
    public final Element2 copy() {
        return new CadShape(this.style);
    }

    @Override
    public final Element2 copyWith(TextStyle t) {
        return new CadShape(t);
    }
    
    @Override
    public final void setStyle(TextStyle t) {
        // Assigning the style without recomputing would leave the width and height measured for
        // the old style.
        this.style = t;
        computeLength();
    }

    // width and height both follow the width of an 'e' in the current style
    private void computeLength() {
        TextMetrics c = TextMetrics.measure(this.style, 'e');
        this.length = c.getWidth2();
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
        writer.write("<cad/>");
    }

    @Override
    public final void draw(Graphics2D g, double r, int level) {
    }

    @Override
    public final void drawDecorations(Graphics2D g) {
    }
}
