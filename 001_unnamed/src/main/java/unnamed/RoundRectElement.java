/*
 * Rounded-rectangle box: its main, draft and outline shapes are all RoundRectangle2D and start
 * with 10mm arcs, while the arc accessors read and write mainShape directly. The outline and
 * invalidate overrides carry the arcs into outlineShape and draftShape, which the base class only
 * reframes.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

public class RoundRectElement extends ResizableShape
{
    public RoundRectElement(XmlElement element)
    {
        super(element);

        // The frames start at zero size; only the arc sizes are set here.
        this.mainShape = new RoundRectangle2D.Double(0.0D, 0.0D, 0.0D, 0.0D, UnitUtils.parseLength("10mm"), UnitUtils.parseLength("10mm"));

        this.draftShape = new RoundRectangle2D.Double(0.0D, 0.0D, 0.0D, 0.0D, UnitUtils.parseLength("10mm"), UnitUtils.parseLength("10mm"));

        this.outlineShape = new RoundRectangle2D.Double(0.0D, 0.0D, 0.0D, 0.0D, UnitUtils.parseLength("10mm"), UnitUtils.parseLength("10mm"));
    }

    /**
     * Changes only mainShape; draftShape picks up the new arc at the next invalidate.
     */
    public void setArcHeight(double arcHeight)
    {
        ((RoundRectangle2D.Double)this.mainShape).archeight = arcHeight;
    }

    public double getArcHeight()
    {
        return ((RoundRectangle2D.Double)this.mainShape).archeight;
    }

    public void setArcWidth(double arcWidth)
    {
        ((RoundRectangle2D.Double)this.mainShape).arcwidth = arcWidth;
    }

    public double getArcWidth()
    {
        return ((RoundRectangle2D.Double)this.mainShape).arcwidth;
    }

    @Override
    public Shape createOutline()
    {
        // The margins widen each side while the arc sizes stay, so the scanline outline is a
        // larger rounded box.
        return new RoundRectangle2D.Double(getX() - this.marginLeft, getY() - this.marginTop, getReferenceX() + this.marginRight + this.marginLeft, getReferenceY() + this.marginBottom + this.marginTop, getArcWidth(), getArcHeight());
    }

    @Override
    public Shape getOutlineShape()
    {
        // Half the stroke width: anchor 1 insets and anchor 2 outsets the frame by it, and the
        // arcs shrink or grow by the full width so the inner and outer corners stay concentric.
        double d = this.outline.getLineWidth() / 2.0D;
        switch (this.anchor)
        {
        case 1:
            this.outlineShape.setFrame(getX() + d, getY() + d, getReferenceX() - this.outline.getLineWidth(), getReferenceY() - this.outline.getLineWidth());

            ((RoundRectangle2D.Double)this.outlineShape).archeight = (getArcHeight() - this.outline.getLineWidth());

            ((RoundRectangle2D.Double)this.outlineShape).arcwidth = (getArcWidth() - this.outline.getLineWidth());

            break;
        case 2:
            this.outlineShape.setFrame(getX() - d, getY() - d, getReferenceX() + this.outline.getLineWidth(), getReferenceY() + this.outline.getLineWidth());

            ((RoundRectangle2D.Double)this.outlineShape).archeight = (getArcHeight() + this.outline.getLineWidth());

            ((RoundRectangle2D.Double)this.outlineShape).arcwidth = (getArcWidth() + this.outline.getLineWidth());

            break;
        default:
            return this.mainShape;
        }
        return this.outlineShape;
    }

    @Override
    public BoxPropertiesDialog getLayer()
    {
        return new RoundRectBoxPanel(this);
    }

    @Override
    public void invalidate()
    {
        ((RoundRectangle2D)this.draftShape).setRoundRect((RoundRectangle2D)this.mainShape);

        // The arcs and frame are copied into draftShape first; the base invalidate then reframes
        // it and leaves the copied arcs in place.
        super.invalidate();
    }

    @Override
    public PropertyContainer getKind()
    {
        return RoundBox.INSTANCE;
    }
}
