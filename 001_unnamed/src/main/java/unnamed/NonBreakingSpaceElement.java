/*
 * A non-breaking space sized like a plain space in its style and written back to XML as its own
 * character. On screen it is shown as a thin bar only while the shared display flag is on;
 * drawDecorations leaves it blank.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class NonBreakingSpaceElement extends Element2 {
    /**
     * Read once from the Display.Insecable preference when the class loads; setShowNonBreaking
     * changes it for every instance at once.
     */
    private static boolean showNonBreaking = Preferences.getBoolean("Display.Insecable", true);
    protected double spaceWidth;

    public NonBreakingSpaceElement(TextStyle style) {
        type = 2;
        code = 160;
        this.style = style;
        TextMetrics tm = TextMetrics.measure(style, ' ');
        spaceWidth = tm.getAdvance() * style.getFontScale();
    }

    public static void setShowNonBreaking(boolean b) {
        showNonBreaking = b;
    }

    @Override
    public final Element2 copy() {
        return new NonBreakingSpaceElement(style);
    }

    @Override
    public final Element2 copyWith(TextStyle style) {
        return new NonBreakingSpaceElement(style);
    }

    @Override
    public final void setStyle(TextStyle s) {
        style = s;
        TextMetrics tm = TextMetrics.measure(style, ' ');
        spaceWidth = tm.getAdvance() * style.getFontScale();
    }

    @Override
    public final double getWidth() {
        return spaceWidth;
    }

    @Override
    public final double getHeight() {
        return spaceWidth;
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
        w.write(code);
    }

    @Override
    public final void draw(Graphics2D g2d, double zoomx, int flags) {
        if (showNonBreaking) {
            // The bar starts at the baseline, spans the space's width and is two units tall, all
            // scaled by the zoom and truncated to whole pixels.
            g2d.fillRect((int)(xPos * zoomx), (int)(yPos * zoomx), (int)(spaceWidth * zoomx), (int)(2.0 * zoomx));
        }

    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
    }
}
