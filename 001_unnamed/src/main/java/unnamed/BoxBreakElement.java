package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class BoxBreakElement extends Element2 {

    /**
     * Static, so one setting covers every instance. It is read from preferences once when the
     * class loads, defaults to true, and setShowBoxBreaks changes it for all instances.
     */
    private static boolean showBoxBreaks = Preferences.getBoolean("Display.BoxBreak", true);

    /** Create a new box break element. */
    public BoxBreakElement(TextStyle style) {
        // element type and code of a box break
        this.type = 53;
        this.code = '\f';
        this.style = style;
    }

    /** Set whether box breaks should be drawn. */
    public static void setShowBoxBreaks(boolean bool) {
        showBoxBreaks = bool;
    }

    @Override
    public final Element2 copy() {
        // The copy shares the same style.
        return new BoxBreakElement(style);
    }

    /** Deep copies the element making sure that all components are also copied.*/
    @Override
    public final Element2 copyWith(TextStyle style) {
        return new BoxBreakElement(style);
    }

    /** Set the style of the element. */
    @Override
    public final void setStyle(TextStyle style) {
        this.style = style;
    }

    /**
     * Zero size, so the break takes no room in the layout.
     */
    @Override
    public final double getWidth() {
        return 0;
    }

    @Override
    public final double getHeight() {
        return 0;
    }

    @Override
    public final double getAscent() {
        return 0;
    }

    @Override
    public final double getDescent() {
        return 0;
    }

    @Override
    public void writeXml(Writer writer) throws IOException {
        writer.write("<bb/>");
    }

    @Override
    public final void draw(Graphics2D g2d, double z, int viewId) {

        if (showBoxBreaks) {
            g2d.setColor(style.getColor());

            // Square marker at 80% of the effective size, drawn one unit right of xPos and rising
            // from yPos, then scaled by z and truncated. Size 10, z 2, xPos 5 and yPos 20 give the
            // rectangle (12, 24, 16, 16).
            double size = style.getEffectiveSize() * 0.8f;
            g2d.fillRect((int) (z * (xPos + 1)), (int) (z * (yPos - size)),
                    (int) (z * (size)), (int) (z * (size)));
        }
    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
    }
}
