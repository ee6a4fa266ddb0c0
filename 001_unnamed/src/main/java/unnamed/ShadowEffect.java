/*
 * Exposes shadow-style properties on a resizable shape whose geometry is a CalloutShape. Each
 * getter and setter reads or writes one callout value on the main shape: spread is the corner
 * radius, distance the arrow length, blur the arrow width, angle the side, opacity the arrow
 * position and color index the arrow index. The main, draft and outline shapes are separate
 * objects; invalidate copies the main values into the draft, and getOutlineShape rebuilds the
 * outline from them around the current line width.
 */
package unnamed;

import java.awt.Shape;

public class ShadowEffect extends ResizableShape {

    public ShadowEffect(XmlElement p) {
        super(p);
        // The shape starts at zero size, and its three lengths are converted from millimetre
        // strings by UnitUtils.
        mainShape = new CalloutShape(0, 0, 0, 0, UnitUtils.parseLength("10mm"), UnitUtils.parseLength("8mm"), UnitUtils.parseLength("24mm"), 0, 0.3, 1);
        // Cloning gives the draft and the outline their own objects, so later edits to the main
        // shape reach them only through invalidate and getOutlineShape.
        draftShape = (CalloutShape) mainShape.clone();
        outlineShape = (CalloutShape) mainShape.clone();
    }

    public void setSpread(double arc) {
        ((CalloutShape) mainShape).setCornerRadius(arc);
    }

    public double getSpread() {
        return ((CalloutShape) mainShape).getCornerRadius();
    }

    public double getDistance() {
        return ((CalloutShape) mainShape).getArrowLength();
    }

    public void setDistance(double length) {
        ((CalloutShape) mainShape).setArrowLength(length);
    }

    public double getBlur() {
        return ((CalloutShape) mainShape).getArrowWidth();
    }

    public void setBlur(double width) {
        ((CalloutShape) mainShape).setArrowWidth(width);
    }

    public int getAngle() {
        return ((CalloutShape) mainShape).getSide();
    }

    public void setAngle(int side) {
        ((CalloutShape) mainShape).setSide(side);
    }

    public double getOpacity() {
        return ((CalloutShape) mainShape).getArrowPosition();
    }

    public void setOpacity(double pos) {
        ((CalloutShape) mainShape).setArrowPosition(pos);
    }

    public int getColorIndex() {
        return ((CalloutShape) mainShape).getArrowIndex();
    }

    public void setColorIndex(int colorIndex) {
        ((CalloutShape) mainShape).setArrowIndex(colorIndex);
    }

    @Override
    public Shape createOutline() {
        // Grows the box by the four margins; the bottom margin is added to the blur value as well
        // as to the height.
        return new CalloutShape(getX() - marginLeft, getY() - marginTop,
                getReferenceX() + marginRight + marginLeft,
                getReferenceY() + marginBottom + marginTop,
                getSpread(),
                getDistance(),
                getBlur() + marginBottom,
                getAngle(),
                getOpacity());
    }

    @Override
    public Shape getOutlineShape() {

        // Mode 1 insets the outline by half the line width on each side and mode 2 outsets it,
        // adjusting the callout values to match. With line width 2 and x 10, mode 1 puts the frame
        // at x 11 and makes the corner radius 2 smaller. Any other mode returns the main shape
        // itself.
        final double outInc = outline.getLineWidth() / 2;

        // The same outlineShape object is changed and returned on every call, so all callers share
        // it.
        switch (mode) {
            case 1:
                outlineShape.setFrame(getX() + outInc,
                        getY() + outInc,
                        getReferenceX() - outline.getLineWidth(),
                        getReferenceY() - outline.getLineWidth());

                ((CalloutShape) outlineShape).setCornerRadius(getSpread() - outline.getLineWidth());
                ((CalloutShape) outlineShape).setArrowLength(getDistance() - outInc);
                ((CalloutShape) outlineShape).setArrowWidth(getBlur() - outline.getLineWidth());
                ((CalloutShape) outlineShape).setSide(getAngle());
                ((CalloutShape) outlineShape).setArrowIndex(getColorIndex());
                ((CalloutShape) outlineShape).setArrowPosition(getOpacity());

                return outlineShape;

            case 2:
                outlineShape.setFrame(getX() - outInc,
                        getY() - outInc,
                        getReferenceX() + outline.getLineWidth(),
                        getReferenceY() + outline.getLineWidth());

                ((CalloutShape) outlineShape).setCornerRadius(getSpread() + outline.getLineWidth());
                ((CalloutShape) outlineShape).setArrowLength(getDistance() + outInc);
                ((CalloutShape) outlineShape).setArrowWidth(getBlur() + outline.getLineWidth());
                ((CalloutShape) outlineShape).setSide(getAngle());
                ((CalloutShape) outlineShape).setArrowIndex(getColorIndex());
                ((CalloutShape) outlineShape).setArrowPosition(getOpacity());

                return outlineShape;

            default:
                return mainShape;
        }
    }

    @Override
    public PropertyContainer getKind() {
        return ShadowEffectCategory.INSTANCE;
    }

    @Override
    public BoxPropertiesDialog getLayer() {
        // Returns a new BalloonBoxPanel on every call.
        return new BalloonBoxPanel(this);
    }

    /**
     * Syncs the draft with the main shape before the inherited invalidation runs.
     */
    @Override
    public void invalidate() {
        ((CalloutShape) draftShape).copyFrom((CalloutShape) mainShape);
        super.invalidate();
    }
}
