/*
 * Fills a shape with one optional color, and isFilled is false while that color is null. Both draw
 * overloads set the graphics color through ColorUtil.resolveColor, one also passing a conditional
 * color, and then fill the given shape.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Shape;

public class FillItem extends ShapeDrawer {

    private ColorValue fill;


    public FillItem(final XmlElement parent) {
        super(parent);
    }


    @Override
    public XmlElement copy() {
        // The copy has no parent and holds the same ColorValue reference.
        FillItem fillItem = new FillItem(null);
        fillItem.fill = fill;
        return fillItem;
    }


    @Override
    public boolean isFilled() {
        return fill != null;
    }

    public ColorValue getFill() {
        return fill;
    }

    public void setFill(final ColorValue fill) {
        this.fill = fill;
    }


    @Override
    public String toString() {
        return fill.getName();
    }

    @Override
    public PropertyContainer getKind() {
        return ColorStyle.INSTANCE;
    }

    @Override
    public void draw(final Graphics2D graphics, final Shape shape, final int conditionalColor) {
        graphics.setColor(ColorUtil.resolveColor(graphics, fill, conditionalColor));
        graphics.fill(shape);
    }

    @Override
    public void draw(final Graphics2D graphics, final Shape shape) {
        graphics.setColor(ColorUtil.resolveColor(graphics, fill));
        graphics.fill(shape);
    }
}
