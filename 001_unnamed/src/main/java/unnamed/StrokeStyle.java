/*
 * Holds the settings of a line (width, cap, join, dash pattern and a color value) and turns them
 * into a BasicStroke, built lazily and cached until a geometry setter clears it. The two draw
 * methods put that stroke and the resolved color into the Graphics2D, draw the shape, then restore
 * the previous stroke and color.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.Arrays;

public class StrokeStyle extends BaseNode {

    /**
     * Not part of the stroke, so its setter leaves the cached stroke in place.
     */
    private ColorValue fillPaint = ColorValue.DEFAULT;
    private float lineWidth = 1f;
    private int capStyle = BasicStroke.CAP_BUTT;
    private int joinStyle = BasicStroke.JOIN_MITER;
    /**
     * Dash lengths in multiples of the line width; null means a solid line.
     */
    private float[] dashArray;
    /**
     * Cleared by each setter that changes the stroke geometry, and rebuilt by createStroke.
     */
    private BasicStroke cachedStroke;

    public StrokeStyle(XmlElement node) {
        super(node);
    }

    @Override
    public XmlElement copy() {
        StrokeStyle clone = new StrokeStyle(null);
        clone.fillPaint = this.fillPaint;
        clone.lineWidth = this.lineWidth;
        clone.capStyle = this.capStyle;
        clone.joinStyle = this.joinStyle;
        // The cached stroke is not copied; the clone builds its own on first draw.
        clone.dashArray = UnitUtils.copyFloats(dashArray);
        return clone;
    }

    public ColorValue getFillPaint() {
        return this.fillPaint;
    }

    public void setFillPaint(ColorValue fillPaint) {
        this.fillPaint = fillPaint;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        cachedStroke = null;
    }

    public int getCapStyle() {
        return capStyle;
    }

    public void setCapStyle(int capStyle) {
        this.capStyle = capStyle;
        cachedStroke = null;
    }

    public int getJoinStyle() {
        return this.joinStyle;
    }

    public void setJoinStyle(int joinStyle) {
        this.joinStyle = joinStyle;
        cachedStroke = null;
    }

    public float[] getDashArray() {
        return dashArray;
    }

    public void setDashArray(float[] dashArray) {
        // The array is stored, not copied, so changing its contents later does not clear the
        // cached stroke.
        this.dashArray = dashArray;
        cachedStroke = null;
    }

    @Override
    public PropertyContainer getKind() {
        return StrokeProperties.INSTANCE;
    }

    private Stroke createStroke() {
        if (cachedStroke == null) {
            if (this.dashArray != null) {
                float sum = 0f;
                float[] array = new float[dashArray.length];
                for (int i = 0; i < dashArray.length; i++) {
                    // Scales each entry by the line width, so {3, 1} at width 2 becomes {6, 2}.
                    array[i] = dashArray[i] * lineWidth;
                    sum += array[i];
                }
                // BasicStroke rejects an all-zero dash array, so a zero sum falls back to a solid
                // stroke. The float sum keeps fractional lengths.
                if (sum == 0) {
                    cachedStroke = new BasicStroke(lineWidth, capStyle, joinStyle);
                } else {
                    // The miter limit is five times the width but never below 1, the minimum
                    // BasicStroke accepts: width 0.1 gives 1 and width 2 gives 10.
                    cachedStroke = new BasicStroke(lineWidth, capStyle, joinStyle, Math.max(1f, 5f * lineWidth), array, 0f);
                }
            } else {
                cachedStroke = new BasicStroke(lineWidth, capStyle, joinStyle);
            }
        }
        return cachedStroke;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) o;
        // Dash arrays compare by content, with two nulls counted as equal; fillPaint must be
        // non-null here.
        return fillPaint.equals(strokeStyle.getFillPaint())
                && capStyle == strokeStyle.getCapStyle()
                && joinStyle == strokeStyle.getJoinStyle()
                && lineWidth == strokeStyle.getLineWidth()
                && Arrays.equals(dashArray, strokeStyle.getDashArray());
    }

    /**
     * Same steps as drawWithColor, but the color is resolved with the given index and installed
     * through setPaint.
     */
    public void drawWithPattern(Graphics2D g2, Shape path, int index) {

        Stroke savedStroke = g2.getStroke();
        Color savedColor = g2.getColor();

        g2.setStroke(createStroke());
        g2.setPaint(ColorUtil.resolveColor(g2, fillPaint, index));
        g2.draw(path);

        g2.setStroke(savedStroke);
        g2.setColor(savedColor);
    }

    public void drawWithColor(Graphics2D g2, Shape path) {

        Stroke savedStroke = g2.getStroke();
        Color savedColor = g2.getColor();

        g2.setStroke(createStroke());
        g2.setColor(ColorUtil.resolveColor(g2, fillPaint));
        g2.draw(path);

        g2.setStroke(savedStroke);
        g2.setColor(savedColor);
    }

}
