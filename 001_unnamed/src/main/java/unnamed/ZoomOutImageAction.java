/*
 * Shrinks the image content of the selected element by 5% and holds scaleImage, the routine the
 * zoom-in image action also uses. scaleImage multiplies both scale factors, clamped to 0.01–100,
 * sets auto-fit to 0 and shifts x and y by an offset taken from the rotated image's bounding box,
 * all in one undo transaction. Only content with alignment 0 is changed. After scaling, the action
 * refreshes pages or links by link mode, as the zoom-in image action does, and suspends syncing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class ZoomOutImageAction extends ResourceAction {

    public ZoomOutImageAction() {
        super("ZoomOutImage");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        zoomOutImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void zoomOutImage() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        BoxElement bne = frame.getSelectedElement();
        if (bne == null || bne.getContent() == null) {
            Dialogs.showMessage(Messages2.get("Action.SelectBoxWithImage"));
            return;
        }

        scaleImage(bne, 0.95f);
        if (bne.getLinkMode() == 2) {
            bne.invalidate();
            frame.getDocument().updateChangedPages();
            frame.getDocument().refreshPendingPages();
        } else {
            bne.refreshLinks();
        }
        frame.suspendSync();
    }

    /**
     * Applies the same 0.95 factor as zoomOutImage, for callers that need only the scaling without
     * refreshes.
     */
    public static void shrinkImage(BoxElement bne) {
        scaleImage(bne, 0.95f);
    }

    public static void scaleImage(BoxElement bne, double factor) {
        Document3 iue = bne.getContent();
        if (iue != null && iue.getAlignment() == 0) {
            double sx = iue.getScaleX();
            double sy = iue.getScaleY();
            iue.getUndoManager().beginTransaction();

            // Compute translation between image coordinate and bounding rect center
            double theta = iue.getRotation();

            // r0 is the scaled image rectangle at the origin; rotating it by -theta and then
            // translating by the negative corner of its bounds places the rotated bounding box at
            // (0, 0), so r2's centre is half the box size.
            Rectangle2D.Double r0 =
                    new Rectangle2D.Double(0.0, 0.0, iue.getScaledWidth(), iue.getScaledHeight());

            AffineTransform atr = AffineTransform.getRotateInstance(-theta);
            Shape pth = atr.createTransformedShape(r0);
            Rectangle2D rr = pth.getBounds2D();

            AffineTransform atx = AffineTransform.getTranslateInstance(-rr.getX(), -rr.getY());
            atx.rotate(-theta);
            pth = atx.createTransformedShape(r0);
            Rectangle2D r2 = pth.getBounds2D();

            // The shift is the box centre times (1 - factor): a 200x100 box with factor 0.95 has
            // centre (100, 50) and shifts by (5, 2.5); with 1.05 it shifts by (-5, -2.5).
            double dx = r2.getCenterX() * (1.0 - factor);
            double dy = r2.getCenterY() * (1.0 - factor);

            // Auto-fit, both scales and both positions change inside one transaction, so one undo
            // reverts all five.
            iue.setAttribute("auto-fit", new Integer(0));
            // Example: a scale of 100 times 1.05 stays at 100, and 0.01 times 0.95 stays at 0.01.
            iue.setAttribute("scale-x", new Double(ValueConverter.clamp(0.01f, sx * factor, 100.0)));
            iue.setAttribute("scale-y", new Double(ValueConverter.clamp(0.01f, sy * factor, 100.0)));
            iue.setAttribute("x", new Double(iue.getX() + dx));
            iue.setAttribute("y", new Double(iue.getY() + dy));

            iue.getUndoManager().commitTransaction();
        }
    }
}
