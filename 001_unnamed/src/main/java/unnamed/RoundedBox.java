/*
 * Resizable box whose main, draft and outline shapes are all StarShape instances; arc width, arc
 * height and corner style are stored in the main shape as its inner radius, rotation and branch
 * count. getOutlineShape rebuilds the outline from the box position and line width according to
 * the anchor. invalidate copies the main shape's frame and settings into the draft shape before
 * the base class runs.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class RoundedBox extends ResizableShape {

    public RoundedBox(XmlElement parent) {
        super(parent);
        mainShape = new StarShape();
        draftShape = new StarShape();
        outlineShape = new StarShape();
    }

    public void setArcWidth(double arcWidth) {
        ((StarShape) mainShape).setInnerRadius(arcWidth);
    }

    public double getArcWidth() {
        return ((StarShape) mainShape).getInnerRadius();
    }

    public void setArcHeight(double arcHeight) {
        ((StarShape) mainShape).setRotation(arcHeight);
    }

    public double getArcHeight() {
        return ((StarShape) mainShape).getRotation();
    }

    public void setCornerStyle(int cornerStyle) {
        ((StarShape) mainShape).setBranches(cornerStyle);
    }

    public int getCornerStyle() {
        return ((StarShape) mainShape).getBranches();
    }

    @Override
    public Shape createOutline() {
        // A fresh shape enlarged by the four margins: the corner moves out by the left and top
        // margins, and the width grows by left plus right.
        return new StarShape(getX() - marginLeft,
                getY() - marginTop,
                getReferenceX() + marginRight + marginLeft,
                getReferenceY() + marginBottom + marginTop,
                getArcWidth(),
                getArcHeight(),
                getCornerStyle());
    }

    @Override
    public Shape getOutlineShape() {
        double delta;
        Rectangle2D.Double rectShape;

        switch (anchor) {

            // Anchor 1 insets the rectangle by half the line width on each side, so a stroke of
            // that width centered on it stays within the box. Example: line width 4 on a box at
            // 10,10 sized 100 by 50 gives 12,12 sized 96 by 46.
            case 1:

                delta = outline.getLineWidth() / 2;
                rectShape = new Rectangle2D.Double(
                        getX() + delta,
                        getY() + delta,
                        getReferenceX() - outline.getLineWidth(),
                        getReferenceY() - outline.getLineWidth());
                ((StarShape) outlineShape).setFromRectangle(rectShape, getArcWidth(),
                        getArcHeight(), getCornerStyle());

                ((StarShape) outlineShape).setBranches(getCornerStyle());
                ((StarShape) outlineShape).setInnerRadius(getArcWidth());
                ((StarShape) outlineShape).setRotation(getArcHeight());
                return outlineShape;

            // Anchor 2 grows the rectangle by half the line width on each side, so a centered
            // stroke lies outside the box.
            case 2:

                delta = outline.getLineWidth() / 2;
                rectShape = new Rectangle2D.Double(
                        getX() - delta,
                        getY() - delta,
                        getReferenceX() + outline.getLineWidth(),
                        getReferenceY() + outline.getLineWidth());
                ((StarShape) outlineShape).setFromRectangle(rectShape, getArcWidth(),
                        getArcHeight(), getCornerStyle());

                ((StarShape) outlineShape).setBranches(getCornerStyle());
                ((StarShape) outlineShape).setInnerRadius(getArcWidth());
                ((StarShape) outlineShape).setRotation(getArcHeight());
                return outlineShape;

            // Any other anchor returns the main shape object itself.
            default:
                return mainShape;
        }
    }

    @Override
    public BoxPropertiesDialog getLayer() {
        // Each call builds a new panel bound to this box.
        return new StarBoxPanel(this);
    }

    @Override
    public void invalidate() {
        ((StarShape) draftShape).setFromRectangle(mainShape.getFrame(),
                getArcWidth(), getArcHeight(), getCornerStyle());
        super.invalidate();
    }

    @Override
    public PropertyContainer getKind() {
        return StarBoxType.INSTANCE;
    }
}
