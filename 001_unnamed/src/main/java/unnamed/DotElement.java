/*
 * A filled dot in laid-out text, sized from the style's effective font size, with zero ascent and
 * descent, and written to XML as an empty dot tag.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.io.Writer;

public class DotElement extends Element2 {
    private double radius;
    private double diameter;

    public DotElement(TextStyle style) {
        type = 55;
        code = 19;
        setStyle(style);
    }

    @Override
    public final Element2 copy() {
        return new DotElement(style);
    }

    @Override
    public final Element2 copyWith(TextStyle style) {
        return new DotElement(style);
    }

    @Override
    public final void setStyle(TextStyle style) {
        this.style = style;
        // Example: an effective size of 12 gives a radius of 6 and a box of 6 + 0.75 = 6.75, used
        // as both width and height; the circle drawn is only radius units across.
        radius = style.getEffectiveSize() / 2.0;
        diameter = radius + radius / 8.0;
    }

    @Override
    public final double getWidth() {
        return diameter;
    }

    @Override
    public final double getHeight() {
        return diameter;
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
    public void writeXml(Writer writer) throws IOException {
        writer.write("<dot/>");
    }

    @Override
    public final void draw(Graphics2D g2d, double scaling, int flags) {
        g2d.setColor(style.getColor());
        // The oval's top sits radius units above yPos. Every coordinate is multiplied by the zoom
        // and truncated to whole pixels, while drawDecorations draws the same shape unscaled in
        // double precision.
        g2d.fillOval((int)(xPos * scaling), (int)((yPos - 1.0 * radius) * scaling), (int)(radius * scaling), (int)(radius * scaling));
    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
        g2d.setColor(style.getColor());
        g2d.fill(new Ellipse2D.Double(xPos, yPos - 1.0 * radius, radius, radius));
    }
}
