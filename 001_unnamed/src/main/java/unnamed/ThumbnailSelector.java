/*
 * Mouse handler installed on a ThumbnailList, where the press location chooses the gesture. A
 * press inside a cell's padded area allows item dragging, while a press in the padding prepares a
 * rubber-band selection. Drag events then grow the rectangle and recompute the selection, and
 * release ends the band. The fields dragStart, selectionRect and anchorSelection carry state
 * through that press, drag and release order. Moving the mouse keeps the list's hover index
 * current, and paintSelection draws the band when the list paints.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.MouseInputAdapter;

public class ThumbnailSelector
    extends MouseInputAdapter
{
    private Rectangle selectionRect = new Rectangle();
    private Point dragStart;
    private Color selectionColor = SystemColor.activeCaption;
    /**
     * Derived once from the system caption colour, keeping only its strongest channel.
     */
    private Color fillColor = dominantColor(selectionColor);
    private AlphaComposite fillComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.10f);
    private int[] anchorSelection;

    /**
     * Zeroes all channels except the largest. When red equals blue above green, blue wins, and
     * when red equals green, the choice falls between green and blue.
     */
    private Color dominantColor(Color oldColor)
    {
        int red = oldColor.getRed();
        int green = oldColor.getGreen();
        int blue = oldColor.getBlue();

        return red > green ? (red > blue ? new Color(red, 0, 0) : new Color(0, 0, blue))
                           : (green > blue ? new Color(0, green, 0) : new Color(0, 0, blue));
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        ThumbnailList tl = (ThumbnailList)e.getSource();
        int index = tl.locationToIndex(e.getPoint());
        // Null when the list is empty, which is treated like a click outside every cell.
        Rectangle bounds = tl.getCellBounds(index, index);

        // click outside of any cell -> no dragging
        if (null == bounds) {
            tl.setDragEnabled(false);
        }
        // click on a cell -> dragging if the view allows it
        else if (inset(bounds, tl.getPadding()).contains(e.getPoint())) {
            // With no anchor, a later rubber band replaces the selection instead of toggling
            // against it.
            anchorSelection = null;
            tl.setDragEnabled(tl.getSelection().isDragEnabled());
        }
        // click in the padding around a cell -> start a rubber-band selection
        else if (tl.getSelection().isEditable()) {
            if (e.isControlDown()) {
                // With Ctrl held, the current selection is remembered so computeSelection toggles
                // those entries against the band.
                anchorSelection = tl.getSelectedIndices();
            } else {
                tl.clearSelection();
                anchorSelection = null;
            }
            // Turning item dragging off is what lets mouseDragged draw the band.
            tl.setDragEnabled(false);
        }

        tl.repaint();
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        ThumbnailList tl = (ThumbnailList)e.getSource();

        // Item dragging is left to Swing's drag support, and lists that are not editable get no
        // rubber band.
        if (!tl.getSelection().isEditable() || tl.getDragEnabled()) {
            return;
        }

        // The band starts at the first drag event, not at the press point.
        if (dragStart == null) {
            dragStart = e.getPoint();
        }

        // Normalises the rectangle, so a drag in any direction yields a positive width and height.
        selectionRect.setFrameFromDiagonal(dragStart, e.getPoint());
        tl.setSelectedIndices(computeSelection(tl, selectionRect));
        tl.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        ThumbnailList tl = (ThumbnailList)e.getSource();
        // Hides the overlay and makes the next drag start a new band; selectionRect keeps its last
        // value.
        dragStart = null;
        tl.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        ThumbnailList tl = (ThumbnailList)e.getSource();
        int index = tl.locationToIndex(e.getPoint());
        Rectangle bounds = tl.getCellBounds(index, index);

        if (null != bounds) {
            // Hover is reported only inside the padded cell area, matching the area that starts
            // item drags.
            tl.setHoverIndex(inset(bounds, tl.getPadding()).contains(e.getPoint()) ? index : -1);
        } else {
            // no item below mouse pointer
            tl.setHoverIndex(-1);
        }

        tl.repaint();
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        ThumbnailList tl = (ThumbnailList)e.getSource();
        tl.setHoverIndex(-1);
        tl.repaint();
    }

    /**
     * Shrinks the rectangle by the inset on every side. For example, (0,0,122,122) with 5 becomes
     * (5,5,112,112).
     */
    private Rectangle inset(Rectangle rect, int inset)
    {
        return new Rectangle(rect.x + inset, rect.y + inset,
                             rect.width - 2 * inset, rect.height - 2 * inset);
    }

    private int[] computeSelection(ThumbnailList tl, Rectangle selection)
    {
        ListModel model = tl.getModel();
        List<Integer> indizes = new ArrayList<Integer>(model.getSize());
        for (int i = 0; i < model.getSize(); i++) {
            // A cell counts as soon as the band touches its inner area; the padding alone does not
            // select it.
            if (selection.intersects(inset(tl.getCellBounds(i, i), tl.getPadding()))) {
                indizes.add(i);
            }
        }

        // toggle the entries that were selected before the drag started
        if (anchorSelection != null) {
            for (int i = 0; i < anchorSelection.length; i++) {
                int entry = anchorSelection[i];
                // The int is boxed to find the entry by value, while remove(pos) removes by
                // position. For example, anchor {2,5} with band cells [5,6] becomes [5,6,2] and
                // then [6,2].
                int pos = indizes.indexOf(entry);
                if (pos >= 0) indizes.remove(pos); else indizes.add(entry);
            }
        }

        int[] result = new int[indizes.size()];
        for (int i = 0; i < indizes.size(); i++) {
            result[i] = indizes.get(i);
        }

        return result;
    }

    public void paintSelection(Graphics g)
    {
        // dragStart is set only between the first rubber-band drag and the release. The outline is
        // drawn first, then the 10% translucent fill.
        if (dragStart != null) {
            Graphics2D g2d = (Graphics2D)g;
            g2d.setPaint(selectionColor);
            g2d.drawRect(selectionRect.x, selectionRect.y, selectionRect.width, selectionRect.height);
            g2d.setComposite(fillComposite);
            g2d.setPaint(fillColor);
            g2d.fillRect(selectionRect.x, selectionRect.y, selectionRect.width, selectionRect.height);
        }
    }
}
