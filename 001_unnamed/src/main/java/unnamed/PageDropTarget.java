/*
 * Drop target for a BoxView. While dragging, it selects the box under the pointer, accepts or
 * rejects the drag based on the view's TransferHandler, and auto-scrolls. On drop, it stores the
 * drop point in unscaled coordinates, lets the TransferHandler import the data, then refreshes and
 * focuses the view. Screen positions are divided by the frame's scale, so at scale 2.0 a pointer
 * at (300, 100) maps to (150, 50).
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.TransferHandler;

public class PageDropTarget
        extends DropTargetAdapter {

    private Document2 editor;
    private BoxView view;
    private DocumentFrame frame;
    /**
     * Last drop position in unscaled units; both are 0 until the first drop and are set before
     * importData runs.
     */
    private float dropX;
    private float dropY;

    public PageDropTarget(BoxView imageView) {
        view = imageView;
        frame = view.getView();
        editor = view.getDocument();
    }

    @Override
    public void dragOver(DropTargetDragEvent e) {
        Point p = e.getLocation();
        double s = frame.getScale();

        // Clears any multi-selection, so only the box under the pointer, or none, stays selected
        // during the drag.
        view.setSelectedItems((ArrayList) null);
        view.setSelectedItem(findObjectAt((float) (p.x / s), (float) (p.y / s)));
        if (view.getTransferHandler().canImport(view, e.getCurrentDataFlavors())) {
            e.acceptDrag(e.getDropAction());
        } else {
            e.rejectDrag();
        }
        // A 100×100 rectangle centred on the pointer makes the view scroll when the drag nears an
        // edge.
        Rectangle r = new Rectangle(p.x - 50, p.y - 50, 100, 100);
        view.scrollRectToVisible(r);
        view.repaint();
    }

    @Override
    public void drop(DropTargetDropEvent e) {
        double s = frame.getScale();
        dropX = (float) (e.getLocation().x / s);
        dropY = (float) (e.getLocation().y / s);

        TransferHandler handler = view.getTransferHandler();
        // The drop is accepted before the transferable is read. When the transferable is null, the
        // method returns before dropComplete, and the view is not refreshed.
        e.acceptDrop(e.getDropAction());
        Transferable tr = e.getTransferable();
        if (tr == null) {
            return;
        }
        e.dropComplete(handler.importData(view, tr));
        view.getView().refreshView();
        view.requestFocus();
    }

    public float getDropX() {
        return dropX;
    }

    public float getDropY() {
        return dropY;
    }

    /**
     * In standard fill, every box is searched; otherwise only boxes between the page sequence's
     * minimum and maximum columns are searched.
     */
    private ArrayList getPageObjects() {
        PageSequence2 pgs = editor.getPageSequence();
        if (pgs.isStandardFill()) {
            return editor.getAllBoxes();
        } else {
            return editor.getAllBoxesInRange(pgs.getMinColumns(), pgs.getMaxColumns());
        }
    }

    /**
     * Returns the frontmost object that the mouse is currently over.
     *
     * @param x horizontal mouse position
     * @param y vertical mouse position
     *
     * @return the frontmost box, or NULL
     */
    private BoxElement findObjectAt(float x, float y) {

        ArrayList pg = getPageObjects();

        BoxElement b;
        // After this sort, the scan direction decides which overlapping box is returned:
        // the reversed order takes the last match in Y_ORDER, otherwise the first.
        Collections.sort(pg, BoxElement.Y_ORDER);

        // Example: if boxes A and then B in Y_ORDER both contain the point, a ready view returns
        // B, and otherwise A is returned.
        if (view.ready) {
            for (int i = pg.size() - 1; i >= 0; i--) {
                b = (BoxElement) pg.get(i);
                if (b.containsPoint(x, y)) {
                    return b;
                }
            }
            return null;
        }

        for (int i = 0; i < pg.size(); i++) {
            b = (BoxElement) pg.get(i);
            if (b.containsPoint(x, y)) {
                return b;
            }
        }
        return null;
    }
}
