/*
 * Abstract node that draws a shape onto a Graphics2D, with or without a dash style; subclasses
 * also report whether they fill.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class ShapeDrawer extends BaseNode {

    public ShapeDrawer(final XmlElement xmlEl) {
        super(xmlEl);
    }

    public abstract void draw(Graphics2D g2d, Shape shape, int dashStyle);

    public abstract void draw(Graphics2D g2d, Shape shape);

    public abstract boolean isFilled();
}
