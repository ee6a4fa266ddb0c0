/*
 * A resizable item drawn as an ellipse. The constructor installs empty ellipses as the main, draft
 * and outline shapes, and invalidate keeps the draft in step by copying the main frame into it.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class EllipseItem extends ResizableShape {

    public EllipseItem(final XmlElement parent) {
        super(parent);
        mainShape = new Ellipse2D.Double();
        draftShape = new Ellipse2D.Double();
        outlineShape = new Ellipse2D.Double();
    }


    @Override
    public Shape createOutline() {
        // The origin moves left and up by the margins, and both margins are added to getReferenceX
        // and getReferenceY for the size.
        return new Ellipse2D.Double(getX() - marginLeft, getY() - marginTop,
                getReferenceX() + marginRight + marginLeft, getReferenceY() + marginBottom + marginTop);
    }


    @Override
    public BoxPropertiesDialog getLayer() {
        return new CircleBoxPanel(this);
    }

    @Override
    public void invalidate() {
        draftShape.setFrame(mainShape.getFrame());
        super.invalidate();
    }

    @Override
    public PropertyContainer getKind() {
        return CircleBoxStyle.INSTANCE;
    }
}
