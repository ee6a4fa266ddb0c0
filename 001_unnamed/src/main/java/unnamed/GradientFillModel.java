/*
 * Fills shapes with a two-color linear gradient laid across the shape's bounding box, with
 * gradientType choosing the direction; a new model has type 0. Each draw overload resolves both
 * stored colors through ColorUtil.resolveColor, with or without a level, builds the Paint in
 * makePaint and fills the shape with it. copy gives a new instance the same ColorValue references
 * and type, and isFilled requires both colors to be set.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class GradientFillModel extends ShapeDrawer {

    private ColorValue startColor;
    private ColorValue endColor;
    private int gradientType;

    public GradientFillModel(XmlElement parent) {
        super(parent);
    }

    @Override
    public XmlElement copy() {
        GradientFillModel that = new GradientFillModel(null);
        that.startColor = this.startColor;
        that.endColor = this.endColor;
        that.gradientType = this.gradientType;
        return that;
    }

    @Override
    public boolean isFilled() {
        return startColor != null && endColor != null;
    }

    public ColorValue getStartColor() {
        return startColor;
    }

    public ColorValue getEndColor() {
        return endColor;
    }

    public void setStartColor(ColorValue startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(ColorValue endColor) {
        this.endColor = endColor;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int type) {
        gradientType = type;
    }

    @Override
    public PropertyContainer getKind() {
        return GradientStyle.INSTANCE;
    }

    /**
     * Each type runs from the start color at the first point to the end color at the second, in
     * user space where y grows downward: 0 top edge to bottom edge, 1 left to right, 2 top-left
     * corner to bottom-right, 3 top-right corner to bottom-left. Any other type paints solid
     * startColor. Example: bounds from (10, 20) to (110, 70) with type 2 give a gradient from (10,
     * 20) to (110, 70).
     */
    private Paint makePaint(Shape s, Color startColor, Color endColor) {
        Rectangle2D bounds = s.getBounds2D();

        switch (gradientType) {
            case 0:
                return new GradientPaint((float) bounds.getMinX(),
                        (float) bounds.getMinY(),
                        startColor,
                        (float) bounds.getMinX(),
                        (float) bounds.getMaxY(),
                        endColor);

            case 1:
                return new GradientPaint((float) bounds.getMinX(),
                        (float) bounds.getMinY(),
                        startColor,
                        (float) bounds.getMaxX(),
                        (float) bounds.getMinY(),
                        endColor);

            case 2:
                return new GradientPaint((float) bounds.getMinX(),
                        (float) bounds.getMinY(),
                        startColor,
                        (float) bounds.getMaxX(),
                        (float) bounds.getMaxY(),
                        endColor);

            case 3:
                return new GradientPaint((float) bounds.getMaxX(),
                        (float) bounds.getMinY(),
                        startColor,
                        (float) bounds.getMinX(),
                        (float) bounds.getMaxY(),
                        endColor);

            default:
                return startColor;
        }
    }

    @Override
    public void draw(Graphics2D g, Shape s, int level) {
        g.setPaint(makePaint(s, ColorUtil.resolveColor(g, startColor, level),
                ColorUtil.resolveColor(g, endColor, level)));
        g.fill(s);
    }

    @Override
    public void draw(Graphics2D g, Shape s) {
        g.setPaint(makePaint(s, ColorUtil.resolveColor(g, startColor),
                ColorUtil.resolveColor(g, endColor)));
        g.fill(s);
    }
}
