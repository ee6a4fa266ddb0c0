/*
 * Turns mouse presses, drags, moves and releases on the page canvas into editing actions:
 * selecting and moving boxes, placing a text caret, drawing rectangles, ellipses and polygons,
 * copying boxes, linking boxes into one article flow, and rubber-band zooming. Every handler
 * converts pixel coordinates to document units by dividing by the view scale. It then dispatches
 * on an integer mode read from the main frame when a button is pressed or the pointer moves. The
 * press handler stores the mode, the press point and the hit box on the canvas, and drag and
 * release read that stored state, so they rely on a press having come first. A press opens an undo
 * transaction that the release commits, and the overlay outline on the canvas is cleared at the
 * start of each press, drag and release.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BoxMouseListener extends MouseInputAdapter {

    private final static Logger logger = LoggerFactory.getLogger(BoxMouseListener.class);

    // The frame, canvas, document and page sequence all come from the canvas passed to the
    // constructor, and no shown code replaces them afterward.
    private DocumentFrame view;
    private BoxView canvas;
    private Document2 document;
    private PageSequence2 layout;

    // Pointer positions in document units. The press point is set on each press, last is the point
    // already applied to dragged content, current follows drags and moves, and release is the
    // latest release point exposed through the getters.
    private float pressX;
    private float pressY;
    private float lastX;
    private float lastY;
    private float currentX;
    private float currentY;
    private float releaseX;
    private float releaseY;

    // Difference between the last pointer position and the viewport origin, updated on each drag
    // and move so getScaledViewPosition can rebuild the pointer position after the viewport
    // scrolls.
    private Point viewOffset = new Point();

    // current tool mode, as reported by the main frame
    private int mode = -1;

    /////////////////////////////////////////
    ///////////// Constructor ///////////////
    /////////////////////////////////////////
    public BoxMouseListener(BoxView canvas) {
        // The page sequence is read from the document, so the document must be fetched from the
        // canvas first.
        this.view = canvas.getView();
        this.document = canvas.getDocument();
        this.layout = document.getPageSequence();
        this.canvas = canvas;
    }

    // Document-space x of the most recent release; it stays 0 until the first release.
    public float getReleaseX() {
        return releaseX;
    }

    public float getReleaseY() {
        return releaseY;
    }

    // Clickable boxes: with standard fill every box of the document, otherwise only boxes in the
    // column range from getMinColumns to getMaxColumns. The finders sort the returned list with
    // Y_ORDER before walking it.
    private ArrayList getBoxes() {
        if (layout.isStandardFill()) {
            return document.getAllBoxes(); // toutes les boites sont cliquables
        } else {
            return document.getAllBoxesInRange(layout.getMinColumns(), layout.getMaxColumns()); // boites cliquables
        }
    }

    // Returns the first box whose hitTest is non-null. It walks the Y_ORDER sort forwards, or
    // backwards when canvas.ready is set. The hit is stored on the canvas as a side effect and
    // is null when nothing matches.
    private BoxElement findBoxAt(float x, float y) {
        // Cleared first so a miss leaves no stale hit from an earlier search on the canvas.
        setCurrentHit(null);
        ArrayList list = getBoxes();
        Collections.sort(list, BoxElement.Y_ORDER);
        if (canvas.ready) {
            for (int i = list.size() - 1; i >= 0; i--) {
                BoxElement box = (BoxElement) list.get(i);
                setCurrentHit(box.hitTest(x, y));
                if (getCurrentHit() != null) {
                    return box;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                BoxElement box = (BoxElement) list.get(i);
                setCurrentHit(box.hitTest(x, y));
                if (getCurrentHit() != null) {
                    return box;
                }
            }
        }
        return null;
    }

    // Walks the boxes in the same order as findBoxAt, but keeps the hit local and wraps it with
    // its box in a PagedElement, so the canvas hit and selection are untouched; mouseMoved uses
    // the result only to choose a cursor.
    private PagedElement findHit(float x, float y) {
        ArrayList list = getBoxes();
        Collections.sort(list, BoxElement.Y_ORDER);
        if (canvas.ready) {
            for (int i = list.size() - 1; i >= 0; i--) {
                BoxElement box = (BoxElement) list.get(i);
                Object hit = box.hitTest(x, y);
                if (hit != null) {
                    return new PagedElement(box, hit);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                BoxElement box = (BoxElement) list.get(i);
                Object hit = box.hitTest(x, y);
                if (hit != null) {
                    return new PagedElement(box, hit);
                }
            }
        }
        return null;
    }

    // Like findBoxAt, but a box matches on containsPoint and only when isOwnerFirst is true, and a
    // match stores Integer -1 as the canvas hit instead of the box's own hitTest result.
    private BoxElement findEditableBoxAt(float x, float y) {
        setCurrentHit(null);
        ArrayList list = getBoxes();
        Collections.sort(list, BoxElement.Y_ORDER);
        if (canvas.ready) {
            for (int i = list.size() - 1; i >= 0; i--) {
                BoxElement box = (BoxElement) list.get(i);
                if (box.containsPoint(x, y) && box.isOwnerFirst()) {
                    setCurrentHit(new Integer(-1));
                    return box;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                BoxElement box = (BoxElement) list.get(i);
                if (box.containsPoint(x, y) && box.isOwnerFirst()) {
                    setCurrentHit(new Integer(-1));
                    return box;
                }
            }
        }
        return null;
    }

    // Calls onPaintEnd on each box of the list and does nothing for null; it is the counterpart of
    // the onPaintStart calls made on selected boxes in mouseReleased.
    public void resetBoxes(ArrayList list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ((BoxElement) list.get(i)).onPaintEnd();
        }
    }

    // Stores pointer position minus viewport origin. Example: a pointer at x 400 with the view
    // scrolled to x 100 gives an offset of 300.
    private void setViewOffset(int x, int y) {
        viewOffset = view.getViewport().getViewPosition();
        viewOffset.x = x - viewOffset.x;
        viewOffset.y = y - viewOffset.y;
    }

    // Adds the stored offset to the current viewport origin and divides by the scale. Continuing
    // the example, if the view later scrolls to x 160 at scale 2, x becomes round((160 + 300) / 2)
    // = 230.
    public Point getScaledViewPosition() {
        Point viewPosition = view.getViewport().getViewPosition();
        viewPosition.x = (int) Math.round((viewPosition.x + viewOffset.x) / view.getScale());
        viewPosition.y = (int) Math.round((viewPosition.y + viewOffset.y) / view.getScale());
        return viewPosition;
    }

    // The current hit is kept on the canvas as user data, so what the finders store here is what
    // buildOutline and the popup checks read later in the same gesture.
    private void setCurrentHit(Object hit) {
        canvas.setUserData(hit);
    }

    private Object getCurrentHit() {
        return canvas.getUserData();
    }

    private BoxElement getSelectedBox() {
        return canvas.getSelectedItem();
    }

    private void setSelectedBox(BoxElement box) {
        canvas.setSelectedItem(box);
    }

    // Focus goes through canvas.selectItem, while setSelectedBox calls setSelectedItem; the
    // rubber-band drags use the latter to track the box under the pointer.
    private void setFocusBox(BoxElement box) {
        canvas.selectItem(box);
    }

    // The article is the data the canvas reports for the selected item, so it follows whichever
    // box holds focus.
    private Article getCurrentArticle() {
        return canvas.getSelectedItemData();
    }

    private ArrayList getSelectedBoxes() {
        return canvas.getSelectedItems();
    }

    private void setSelectedBoxes(ArrayList list) {
        canvas.setSelectedItems(list);
    }

    // The canvas outline path is the overlay drawn during gestures; each handler resets it and
    // appends shapes before repainting.
    private GeneralPath getOverlayPath() {
        return canvas.outline;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Clearing the overlay first keeps outlines from an earlier gesture off the screen.
        getOverlayPath().reset();
        // Press point in document units, for example a click at pixel x 300 with scale 1.5 gives
        // 200. last starts equal to press so the first content drag moves by the full distance
        // from the press.
        pressX = lastX = (float) (e.getX() / view.getScale());
        pressY = lastY = (float) (e.getY() / view.getScale());
        // The mode is read once per press into the field; drag and release dispatch on this stored
        // value, including any change made below.
        mode = Main.getMainFrame().getMode();

        // Opened on every press and committed at the end of mouseReleased, so all changes of one
        // gesture form a single undo step.
        document.getUndoManager().beginTransaction();

        // Alt Graph, or Alt with Control, flips canvas.ready, which reverses the order in which
        // the finders walk the sorted boxes.
        if (e.isAltGraphDown() || (e.isAltDown() && e.isControlDown())) {
            canvas.ready = !canvas.ready;
        }

        // Alt alone in modes 0, 1 and 2 switches this gesture to mode 110, where a drag copies the
        // pressed box.
        if (e.isAltDown() && !e.isControlDown() && (mode == 0 || mode == 1 || mode == 2)) {
            mode = 110; // via alt
        }

        switch (mode) {
            case 0: {
                // findBoxAt also leaves the box's hit part on the canvas, which buildOutline and
                // the polygon popup check read.
                BoxElement box = findBoxAt(pressX, pressY);

                // Shift keeps the current selection; otherwise the selection is dropped when the
                // press misses every box or lands on a box outside the selection, so a press
                // inside the selection keeps it.
                if (!e.isShiftDown() && (box == null || (getSelectedBoxes() != null && !getSelectedBoxes().contains(box)))) {
                    setSelectedBoxes((ArrayList) null);
                }

                setFocusBox(box);
                resetBoxes(getSelectedBoxes());
                if (getSelectedBox() == null) {
                    // Popups are checked here and again in mouseReleased because isPopupTrigger is
                    // true on press on some platforms and on release on others.
                    if (e.isPopupTrigger()) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    }
                } else {
                    // An outline built from the press point to itself is shown as soon as the box
                    // is pressed, before any drag.
                    Shape shape = getSelectedBox().buildOutline(0, getCurrentHit(), pressX, pressY, pressX, pressY);
                    if (shape != null) {
                        getOverlayPath().append(shape, false);
                    }

                    if (e.isPopupTrigger()) {
                        if (getSelectedBox() instanceof PolygonShape) {
                            // For a polygon, a non-negative integer hit opens the vertex popup;
                            // other hits open the box popup.
                            if (((Integer) getCurrentHit()).intValue() >= 0) {
                                Main.getMainFrame().getVertexPopup().show(e.getComponent(), e.getX(), e.getY());
                            } else {
                                Main.getMainFrame().getBoxPopup().show(e.getComponent(), e.getX(), e.getY());
                            }
                        } else {
                            Main.getMainFrame().getBoxPopup().show(e.getComponent(), e.getX(), e.getY());
                        }
                    } else if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                        // A double left click on a selected box switches the tool to mode 1 when
                        // the box has text and to mode 2 otherwise, and updates the main frame and
                        // cursor to match.
                        mode = (getSelectedBox().hasText()) ? 1 : 2;
                        Main.getMainFrame().updateMode(mode);
                        CursorManager.setCursorForMode(mode, canvas);
                    }
                }
                break;
            }

            case 1: {
                // Mode 1 always starts from an empty selection and focuses the editable box under
                // the press, or none.
                resetBoxes(getSelectedBoxes());
                setSelectedBoxes((ArrayList) null);
                setFocusBox(findEditableBoxAt(pressX, pressY));
                if (getSelectedBox() == null) {
                    if (e.isPopupTrigger()) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    }
                } else {
                    if (e.isPopupTrigger()) {
                        if (getSelectedBox().hasText()) {
                            Main.getMainFrame().getTextPopup().show(e.getComponent(), e.getX(), e.getY());
                        } else {
                            // A popup on a box without text switches to mode 2 before showing the
                            // image popup.
                            mode = 2;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setMoveCursor(canvas);
                            Main.getMainFrame().getImagePopup().show(e.getComponent(), e.getX(), e.getY());
                        }
                    } else if (SwingUtilities.isLeftMouseButton(e)) {
                        if (getSelectedBox().hasText()) {
                            // The click count picks the action: 1 places the caret, or extends the
                            // selection with Shift; 2 starts a selection; 3 or more extends it.
                            if (e.getClickCount() == 1) {
                                if (e.isShiftDown()) {
                                    getCurrentArticle().getCursor().extendSelectionTo(pressX, pressY);
                                } else {
                                    getCurrentArticle().getCursor().setCaretAt(pressX, pressY);
                                }
                            } else if (e.getClickCount() == 2) {
                                getCurrentArticle().startSelection(pressX, pressY);
                            } else {
                                getCurrentArticle().extendSelection(pressX, pressY);
                            }
                            VirtualKeyboardHelper.showVirtualKeyboardIfEnabled();
                        } else {
                            // A left click on a box without text leaves text editing: a double
                            // click goes to mode 0, a single click to mode 2.
                            mode = (e.getClickCount() == 2) ? 0 : 2;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setCursorForMode(mode, canvas);
                        }
                    }
                }
                break;
            }

            case 2: {
                // Mode 2 focuses the editable box under the press; a box with text and no content
                // is handed over to mode 1 here, while other boxes stay in mode 2 so their content
                // can be dragged.
                setSelectedBoxes((ArrayList) null);
                setFocusBox(findEditableBoxAt(pressX, pressY));
                if (getSelectedBox() == null) {
                    if (e.isPopupTrigger()) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    }
                } else {
                    Shape shape = getSelectedBox().buildOutline(0, getCurrentHit(), pressX, pressY, pressX, pressY);
                    if (shape != null) {
                        getOverlayPath().append(shape, false);
                    }
                    if (e.isPopupTrigger()) {
                        // Text with no content is the test for a text box in this mode; such a box
                        // switches to mode 1 before the text popup appears.
                        if (getSelectedBox().hasText() && getSelectedBox().getContent() == null) {
                            mode = 1;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setTextCursor(canvas);
                            Main.getMainFrame().getTextPopup().show(e.getComponent(), e.getX(), e.getY());
                        } else {
                            Main.getMainFrame().getImagePopup().show(e.getComponent(), e.getX(), e.getY());
                        }
                    } else if (SwingUtilities.isLeftMouseButton(e)) {
                        if (getSelectedBox().hasText() && getSelectedBox().getContent() == null) {
                            mode = 1;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setTextCursor(canvas);
                            if (e.getClickCount() == 1) {
                                if (e.isShiftDown()) {
                                    getCurrentArticle().getCursor().extendSelectionTo(pressX, pressY);
                                } else {
                                    getCurrentArticle().getCursor().setCaretAt(pressX, pressY);
                                }
                            } else if (e.getClickCount() == 2) {
                                getCurrentArticle().startSelection(pressX, pressY);
                            } else {
                                getCurrentArticle().extendSelection(pressX, pressY);
                            }
                            VirtualKeyboardHelper.showVirtualKeyboardIfEnabled();
                        } else if (e.getClickCount() == 2) {
                            mode = 0;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setBoxCursor(canvas);
                        }
                    }
                }
                break;
            }

            // shape creation modes
            case 5:
            case 6:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                // The selection is cleared before a new shape is created, so the new box becomes
                // the only focused box.
                resetBoxes(getSelectedBoxes());
                setSelectedBoxes((ArrayList) null);
                if (SwingUtilities.isLeftMouseButton(e)) {
                    Article article = getCurrentArticle();
                    // The current article is reused only when one exists and the Article.AutoLink
                    // preference is true; otherwise a new article is made with a copy of the
                    // applied style and one newline of text.
                    if (article == null || !Preferences.getBoolean("Article.AutoLink", false)) {
                        article = new Article(document);
                        article.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
                        article.appendText('\n');
                    }

                    int pageIndex = layout.findPageIndex(pressX, pressY);
                    // This is the page-local position: x is measured from getPageLeft and y from
                    // getPageTop of the page under the press.
                    double localX = pressX - layout.getPageLeft(pageIndex);
                    double localY = pressY - layout.getPageTop(pageIndex);
                    // The new box gets the page index as its column, then its frame starts as a
                    // zero-size rectangle at the snapped page-local point; the hit taken afterward
                    // is what buildOutline receives during the drag.
                    setFocusBox(createBoxForMode(mode, article));
                    getSelectedBox().setColumn(pageIndex);
                    Point2D.Double snapped = getSelectedBox().snapPoint(localX, localY);
                    ((ResizableShape) getSelectedBox()).setFrame(snapped.x, snapped.y, 0, 0);
                    getSelectedBox().invalidate();
                    setCurrentHit(getSelectedBox().hitTest(pressX, pressY));
                }
                break;
            }

            // polygon creation: first point
            case 7:
            case 8: {
                // Same article choice as the shape modes, but the new box is always a
                // PolygonShape.
                resetBoxes(getSelectedBoxes());
                setSelectedBoxes((ArrayList) null);
                if (SwingUtilities.isLeftMouseButton(e)) {
                    Article article = getCurrentArticle();
                    if (article == null || !Preferences.getBoolean("Article.AutoLink", false)) {
                        article = new Article(document);
                        article.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
                        article.appendText('\n');
                    }

                    int pageIndex = layout.findPageIndex(pressX, pressY);
                    double localX = pressX - layout.getPageLeft(pageIndex);
                    double localY = pressY - layout.getPageTop(pageIndex);
                    setFocusBox(new PolygonShape(article));
                    getSelectedBox().setColumn(pageIndex);
                    // The snapped first point is added twice, so the polygon starts with two
                    // coincident vertices.
                    Point2D.Double snapped = getSelectedBox().snapPoint(localX, localY);
                    ((PolygonShape) getSelectedBox()).addPoint(snapped.x, snapped.y);
                    ((PolygonShape) getSelectedBox()).addPoint(snapped.x, snapped.y);
                    getSelectedBox().invalidate();
                    setCurrentHit(getSelectedBox().hitTest(pressX, pressY));

                    // The stored mode and the main frame move on to 9 or 10, so the following
                    // presses add points instead of starting a new polygon.
                    if (mode == 7) {
                        mode = 9;
                    } else {
                        mode = 10;
                    }
                    Main.getMainFrame().updateMode(mode);
                }
                break;
            }

            // polygon creation: following points
            case 9:
            case 10: {
                // Right button: when the coordinate array has more than two entries the last point
                // is removed; otherwise the polygon leaves its article, an article left with no
                // boxes is removed, and the main frame goes back to mode 7.
                if (SwingUtilities.isRightMouseButton(e)) {
                    // a polygon with too few points is removed
                    if (((PolygonShape) getSelectedBox()).getCoords().length > 2) {
                        ((PolygonShape) getSelectedBox()).removeLastPoint();
                        getSelectedBox().invalidate();
                    } else {
                        Article article = getCurrentArticle();
                        article.removeBoxIfEmpty(getSelectedBox());
                        if (article.getBoxCount() == 0) {
                            document.removeArticle(article);
                        }

                        Main.getMainFrame().updateMode(7);
                    }
                } else if (SwingUtilities.isLeftMouseButton(e)) {
                    // A left press with no focused polygon returns before the focus request and
                    // repaint at the end of this method.
                    if (getSelectedBox() == null) {
                        return;
                    }

                    // Later points are page-local like the first one but are not passed through
                    // snapPoint.
                    int pageIndex = layout.findPageIndex(pressX, pressY);
                    double localX = pressX - layout.getPageLeft(pageIndex);
                    double localY = pressY - layout.getPageTop(pageIndex);
                    ((PolygonShape) getSelectedBox()).addPoint(localX, localY);
                    getSelectedBox().invalidate();
                    setCurrentHit(getSelectedBox().hitTest(pressX, pressY));
                }
                break;
            }

            // The press focuses the box under the pointer; the drag then needs a non-null
            // selection list and retargets the selected item to the box under the pointer, which
            // linkBoxes and insertBox use as the target.
            case 100: {
                setSelectedBoxes((ArrayList) null);
                setFocusBox(findBoxAt(pressX, pressY));
                break;
            }

            // Mode 110 also runs resetBoxes on the old selection before focusing the pressed box.
            case 110: {
                resetBoxes(getSelectedBoxes());
                setSelectedBoxes((ArrayList) null);
                setFocusBox(findBoxAt(pressX, pressY));
                break;
            }

            case 120: {
                setSelectedBoxes((ArrayList) null);
                setFocusBox(findBoxAt(pressX, pressY));
                break;
            }

            default: {
                break;
            }
        }

        // Focus returns to the canvas after every press that reaches this point; only a left press
        // repaints here.
        canvas.requestFocus();
        if (SwingUtilities.isLeftMouseButton(e)) {
            canvas.repaint();
        }
    }

    // Each pair of creation modes maps to one shape class; the two modes of a pair differ only on
    // release, where the second one clears hasText. Modes 17 and 18 get a ShadowEffect with an
    // outline of default fill and line width 1, and any other mode falls back to RectangleBox.
    private ResizableShape createBoxForMode(int mode, Article article) {
        switch (mode) {
            case 5:
            case 6:
                return new RectangleBox(article);

            case 11:
            case 12:
                return new EllipseItem(article);

            case 13:
            case 14:
                return new RoundRectElement(article);

            case 15:
            case 16:
                return new RoundedBox(article);

            case 17:
            case 18: {
                StrokeStyle shapeStyle = new StrokeStyle(null);
                shapeStyle.setFillPaint(ColorValue.DEFAULT);
                shapeStyle.setLineWidth(1.0F);
                ShadowEffect item = new ShadowEffect(article);
                item.setOutline(shapeStyle);
                return item;
            }
            default:
                return new RectangleBox(article);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {

        // Only left-button drags are handled, so a right drag changes no state and draws nothing.
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        getOverlayPath().reset();

        // The offset update keeps getScaledViewPosition current while dragging.
        setViewOffset(e.getX(), e.getY());
        currentX = (float) (e.getX() / view.getScale());
        currentY = (float) (e.getY() / view.getScale());

        // While the status bar is visible it shows the page under the pointer and page-local
        // coordinates in the user unit; with standard fill, page index 0 is replaced by
        // getMinColumns, which mouseMoved does not do.
        if (Main.getMainFrame().getStatusBar().isVisible()) {
            int pageIndex = layout.findPageIndex(currentX, currentY);
            if (pageIndex == 0 && layout.isStandardFill()) {
                pageIndex = layout.getMinColumns();
            }

            Main.getMainFrame().getStatusBar().setPage(pageIndex);
            Main.getMainFrame().getStatusBar().setX(UnitUtils.formatWithUserUnit(currentX - layout.getPageLeft(pageIndex)));
            Main.getMainFrame().getStatusBar().setY(UnitUtils.formatWithUserUnit(currentY - layout.getPageTop(pageIndex)));
        }

        switch (mode) {
            // Each selected box draws its outline from the press point to the pointer;
            // ResizableShape boxes get code 1 when Shift is held and 0 otherwise, and the same
            // canvas hit is passed for every box.
            case 0: {
                if (getSelectedBoxes() != null) {
                    for (BoxElement box : (ArrayList<BoxElement>) getSelectedBoxes()) {
                        int code = 0;
                        if (box instanceof ResizableShape) {
                            if (e.isShiftDown()) {
                                code = 1;
                            }
                        }
                        Shape shape = box.buildOutline(code, getCurrentHit(), pressX, pressY, currentX, currentY);
                        if (shape != null) {
                            getOverlayPath().append(shape, false);
                        }
                    }
                }
                break;
            }

            case 1: {
                if (getCurrentArticle() != null) {
                    getCurrentArticle().getCursor().extendSelectionTo(currentX, currentY);
                }
                break;
            }

            case 2: {
                if (getSelectedBox() == null) {
                    return;
                }
                // The content moves only by the change since the last applied point, which is then
                // advanced. Example: last (10, 10) and current (13, 8) shift the content by (3,
                // -2); an unchanged point shifts nothing.
                if (currentX != lastX || currentY != lastY) {
                    getSelectedBox().shiftContent(currentX - lastX, currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                }
                break;
            }

            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                // Creation modes, including polygon modes 9 and 10, only draw an outline from the
                // press point to the pointer using the hit stored on press.
                if (getSelectedBox() == null) {
                    return;
                }
                Shape shape = getSelectedBox().buildOutline(0, getCurrentHit(), pressX, pressY, currentX, currentY);
                if (shape != null) {
                    getOverlayPath().append(shape, false);
                }
                break;
            }

            case 100: {
                // The rubber band needs a selection from the press; the box under the pointer
                // becomes the selected item, and a line joins circles of diameter 10 centred on
                // both ends.
                if (getSelectedBoxes() == null) {
                    return;
                }
                setSelectedBox(findBoxAt(currentX, currentY));
                getOverlayPath().append(new Ellipse2D.Float(pressX - 5, pressY - 5, 10, 10), false);
                getOverlayPath().append(new Line2D.Float(pressX, pressY, currentX, currentY), false);
                getOverlayPath().append(new Ellipse2D.Float(currentX - 5, currentY - 5, 10, 10), false);
                break;
            }

            case 110: {
                // A copy is made only once the pointer is more than 5 document units from the
                // press along either axis. Example: press at x 100 and pointer at 106 passes, 104
                // does not.
                if (Math.abs(currentX - pressX) > 5 || Math.abs(currentY - pressY) > 5) {
                    if (getSelectedBox() != null && SwingUtilities.isLeftMouseButton(e)) {
                        BoxElement box = (BoxElement) getSelectedBox().copy();
                        box.setColumn(getSelectedBox().getColumn());
                        // With a text box and Article.CopyLink set to false, the copy goes into a
                        // new article holding the original's level and items; otherwise it is
                        // inserted in the same article right after the original. The preference
                        // defaults to true.
                        if (getSelectedBox().hasText() && !Preferences.getBoolean("Article.CopyLink", true)) {
                            Article article = new Article(document);
                            article.setLevel(getCurrentArticle().getLevel());
                            article.appendText('\n');
                            article.insertItems(getCurrentArticle().getItems(), 0);
                            article.addBox(box);
                        } else {
                            getCurrentArticle().insertBox(getSelectedBox().indexInList() + 1, box);
                        }
                        box.invalidate();
                        setSelectedBoxes((ArrayList) null);
                        setFocusBox(box);
                        // Switching the stored mode to 0 sends the rest of this drag and the
                        // release through the mode 0 branches, so only one copy is made per drag.
                        mode = 0;
                    }
                }
                break;
            }

            case 120: {
                // As in mode 100 the box under the pointer becomes the selected item, and the
                // caret of the current article follows the pointer; only the start circle and the
                // line are drawn.
                if (getSelectedBoxes() == null) {
                    return;
                }
                setSelectedBox(findBoxAt(currentX, currentY));
                if (getCurrentArticle() != null) {
                    getCurrentArticle().getCursor().setCaretAt(currentX, currentY);
                }
                getOverlayPath().append(new Ellipse2D.Float(pressX - 5, pressY - 5, 10, 10), false);
                getOverlayPath().append(new Line2D.Float(pressX, pressY, currentX, currentY), false);
                break;
            }

            case 200: {
                // Mode 200 draws the zoom rectangle from the press to the pointer, normalised by
                // ResizableShape.normalizedRect.
                getOverlayPath().append(ResizableShape.normalizedRect(pressX, pressY, currentX - pressX, currentY - pressY), false);
                CursorManager.setZoomCursor(canvas);
                break;
            }

            default:
                break;
        }

        // A 100-pixel square centred on the pointer is scrolled into view, so the canvas scrolls
        // when a drag nears the viewport edge.
        canvas.scrollRectToVisible(new Rectangle(e.getX() - 50, e.getY() - 50, 100, 100));
        canvas.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        getOverlayPath().reset();

        // Release point in document units, kept for getReleaseX and getReleaseY and compared with
        // the press point in mode 2.
        releaseX = (float) (e.getX() / view.getScale());
        releaseY = (float) (e.getY() / view.getScale());

        switch (mode) {
            case 0: {
                if (e.isPopupTrigger()) {
                    if (getSelectedBox() == null) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    } else if (getSelectedBox() instanceof PolygonShape) {
                        if (((Integer) getCurrentHit()).intValue() >= 0) {
                            Main.getMainFrame().getVertexPopup().show(e.getComponent(), e.getX(), e.getY());
                        } else {
                            Main.getMainFrame().getBoxPopup().show(e.getComponent(), e.getX(), e.getY());
                        }
                    } else {
                        Main.getMainFrame().getBoxPopup().show(e.getComponent(), e.getX(), e.getY());
                    }
                } else {
                    // After a non-popup release in mode 0, each selected box gets onPaintStart,
                    // then changed and pending pages are updated.
                    if (getSelectedBoxes() != null) {
                        for (BoxElement box : (ArrayList<BoxElement>) getSelectedBoxes()) {
                            box.onPaintStart();
                        }
                        document.updateChangedPages();
                        document.refreshPendingPages();
                        view.suspendSync();
                    }
                }
                break;
            }

            case 1: {
                // Same popup choice as on press, for platforms that report the trigger on release.
                if (e.isPopupTrigger()) {
                    if (getSelectedBox() == null) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    } else {
                        if (getSelectedBox().hasText()) {
                            Main.getMainFrame().getTextPopup().show(e.getComponent(), e.getX(), e.getY());
                        } else {
                            mode = 2;
                            Main.getMainFrame().updateMode(mode);
                            CursorManager.setMoveCursor(canvas);
                            Main.getMainFrame().getImagePopup().show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                }
                break;
            }

            case 2: {
                if (e.isPopupTrigger()) {
                    if (getSelectedBox() == null) {
                        Main.getMainFrame().getDocPopup().show(e.getComponent(), e.getX(), e.getY());
                    } else if (getSelectedBox().hasText() && getSelectedBox().getContent() == null) {
                        mode = 1;
                        Main.getMainFrame().updateMode(mode);
                        CursorManager.setTextCursor(canvas);
                        Main.getMainFrame().getTextPopup().show(e.getComponent(), e.getX(), e.getY());
                    } else {
                        Main.getMainFrame().getImagePopup().show(e.getComponent(), e.getX(), e.getY());
                    }
                } else {
                    // Only moved content is processed, so a release at the exact press point
                    // leaves it untouched. Moved content is magnetized and its auto-pos attribute
                    // set to 0; link mode 2 triggers a relayout of changed pages, other link modes
                    // only refresh links.
                    if (getSelectedBox() != null && getSelectedBox().getContent() != null && (releaseX != pressX || releaseY != pressY)) {
                        getSelectedBox().magnetizeImage();
                        getSelectedBox().getContent().setAttribute("auto-pos", new Integer(0));

                        if (getSelectedBox().getLinkMode() == 2) {
                            getSelectedBox().invalidate();
                            document.updateChangedPages();
                            document.refreshPendingPages();
                            view.suspendSync();
                        } else {
                            getSelectedBox().refreshLinks();
                        }
                    }
                }
                break;
            }

            // Release in the first mode of each creation pair puts the main frame back to mode 0
            // and then shares the mode 9 block; the field keeps the creation mode until the next
            // press or move reads the frame again.
            case 5:
            case 11:
            case 13:
            case 15:
            case 17:
                Main.getMainFrame().updateMode(0);
                // falls through

            case 9: {
                // The new or extended box is painted and pages are relaid out; then a box whose
                // bounds are under 1 unit wide or high is removed from its article, and an article
                // left with no boxes is removed, so a frame still at the 0 by 0 size set on press
                // is dropped.
                if (getSelectedBox() != null) {
                    getSelectedBox().onPaintStart();
                    document.updateChangedPages();
                    document.refreshPendingPages();
                    view.suspendSync();
                }
                if (getSelectedBox() != null) {
                    Rectangle2D bounds = getSelectedBox().getBounds();
                    if (bounds.getWidth() < 1 || bounds.getHeight() < 1) {
                        Article article = getSelectedBox().getItemList();
                        article.removeBoxIfEmpty(getSelectedBox());
                        if (article.getBoxCount() == 0) {
                            document.removeArticle(article);
                        }
                        mode = 0;
                        Main.getMainFrame().updateMode(mode);
                    }
                }
                view.repaintFlowWindow();
                break;
            }

            // The second mode of each pair, and polygon mode 10, share the block below, which
            // differs from the one above only in calling setHasText(false) on the box.
            case 6:
            case 12:
            case 14:
            case 16:
            case 18:
                Main.getMainFrame().updateMode(0);
                // falls through

            case 10: {
                if (getSelectedBox() != null) {
                    getSelectedBox().onPaintStart();
                    getSelectedBox().setHasText(false);
                    document.updateChangedPages();
                    document.refreshPendingPages();
                    view.suspendSync();
                }
                if (getSelectedBox() != null) {
                    Rectangle2D bounds = getSelectedBox().getBounds();
                    if (bounds.getWidth() < 1 || bounds.getHeight() < 1) {
                        Article article = getSelectedBox().getItemList();
                        article.removeBoxIfEmpty(getSelectedBox());
                        if (article.getBoxCount() == 0) {
                            document.removeArticle(article);
                        }
                        mode = 0;
                        Main.getMainFrame().updateMode(mode);
                    }
                }
                view.repaintFlowWindow();
                break;
            }

            // Releases in modes 100 and 120 run linkBoxes and insertBox, which both set the main
            // frame to mode 1 first.
            case 100: {
                linkBoxes();
                break;
            }

            case 120: {
                insertBox();
                break;
            }

            case 200: {
                // The press point is turned back into pixels so the selection can be measured in
                // screen pixels against the release event. Example: a press at document (100, 50)
                // with scale 2 is pixel (200, 100); a release at (500, 300) gives a 300 by 200
                // selection.
                double selectedCenterX = pressX * view.getScale();
                double selectedCenterY = pressY * view.getScale();
                double selWidth = Math.abs(e.getX() - selectedCenterX);
                double selHeight = Math.abs(e.getY() - selectedCenterY);

                // increase zoom factor
                if (selWidth > 10 && selHeight > 10) {
                    Rectangle viewRect = view.getViewport().getViewRect();
                    // The viewport size is reduced by 16 pixels each way before fitting.
                    viewRect.width -= 16;
                    viewRect.height -= 16;
                    double oldZoom = view.getZoom();  // keep track of old zoom
                    // The zoom grows by the smaller of the two fit ratios so the whole selection
                    // fits, then passes through ValueConverter.clamp with bounds 0.05 and 10.
                    // Continuing the example with an 800 by 600 view, min(800/300, 600/200) is
                    // about 2.67.
                    double toFit = Math.min(((double) viewRect.width) / selWidth, ((double) viewRect.height) / selHeight);
                    double newZoom = ValueConverter.clamp(0.05F, oldZoom * toFit, 10);
                    view.setZoom(newZoom);
                    Main.getMainFrame().setControlValue("Zoom", String.valueOf(Math.round(newZoom * 100) + "%"));
                    // correct scroll position:
                    double zoomDiff = newZoom / oldZoom;
                    // The top-left corner of the selection is scaled by the zoom ratio so it points
                    // at the same document spot after setZoom. With zoomDiff 4, a corner at (50, 30)
                    // moves to (200, 120).
                    int selX = (int) (Math.min(selectedCenterX, e.getX()) * zoomDiff);
                    int selY = (int) (Math.min(selectedCenterY, e.getY()) * zoomDiff);
                    // center the selection in the view
                    if (viewRect.width > selWidth * zoomDiff) {
                        selX -= (viewRect.width - selWidth * zoomDiff) / 2.0;
                    }
                    if (viewRect.height > selHeight * zoomDiff) {
                        selY -= (viewRect.height - selHeight * zoomDiff) / 2.0;
                    }

                    canvas.scrollRectToVisible(new Rectangle(selX, selY, viewRect.width, viewRect.height));
                } else {
                    // Control, Meta or the right button zoom out at the pointer, otherwise it
                    // zooms in; the same test then picks the cursor.
                    if (e.isControlDown() || e.isMetaDown() || SwingUtilities.isRightMouseButton(e)) {
                        ZoomOutAction.zoomOutAt(e.getX(), e.getY());
                    } else {
                        ZoomInAction.zoomInAt(e.getX(), e.getY());
                    }
                }
                if (e.isControlDown() || e.isMetaDown() || SwingUtilities.isRightMouseButton(e)) {
                    CursorManager.setZoomOutCursor(canvas);
                } else {
                    CursorManager.setZoomInCursor(canvas);
                }
                break;
            }

            default:
                break;
        }

        // Every release, in any mode, repaints, applies the current article's style in the main
        // frame, commits the undo transaction opened on press and gives focus back to the canvas.
        canvas.repaint();
        Main.getMainFrame().applyElementStyle(getCurrentArticle());
        document.getUndoManager().commitTransaction();
        canvas.requestFocus();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Updates the pointer and status bar, then re-reads the mode from the main frame into the
        // field, so a mode changed elsewhere takes effect on the next move as well as the next
        // press.
        setViewOffset(e.getX(), e.getY());
        currentX = (float) (e.getX() / view.getScale());
        currentY = (float) (e.getY() / view.getScale());

        if (Main.getMainFrame().getStatusBar().isVisible()) {
            int pageIndex = layout.findPageIndex(currentX, currentY);
            Main.getMainFrame().getStatusBar().setPage(pageIndex);
            Main.getMainFrame().getStatusBar().setX(UnitUtils.formatWithUserUnit(currentX - layout.getPageLeft(pageIndex)));
            Main.getMainFrame().getStatusBar().setY(UnitUtils.formatWithUserUnit(currentY - layout.getPageTop(pageIndex)));
        }

        Object hit = null;
        mode = Main.getMainFrame().getMode();

        // Alt alone shows the copy cursor over a box, matching the switch to mode 110 in
        // mousePressed.
        if (e.isAltDown() && !e.isControlDown() && (mode == 0 || mode == 1 || mode == 2)) {
            mode = 110; // via alt
        }

        switch (mode) {

            case 0: {
                // findHit leaves the canvas hit unchanged; a result whose getPage is non-negative
                // gets the vertex cursor, other results the box cursor, and no result the default
                // cursor.
                PagedElement pagedHit = findHit(currentX, currentY);
                if (pagedHit == null) {
                    CursorManager.setDefaultCursor(canvas);
                } else if (pagedHit.getPage() >= 0) {
                    CursorManager.setVertexCursor(canvas);
                } else {
                    CursorManager.setBoxCursor(canvas);
                }
                break;
            }

            case 1: {
                PagedElement pagedHit = findHit(currentX, currentY);
                if (pagedHit == null) {
                    CursorManager.setDefaultCursor(canvas);
                } else if (pagedHit.getElement().hasText()) {
                    CursorManager.setTextCursor(canvas);
                } else {
                    CursorManager.setMoveCursor(canvas);
                }
                break;
            }

            // The cursor test mirrors mode 2 presses: a box with text and no content shows the
            // text cursor, anything else the move cursor.
            case 2: {
                PagedElement pagedHit = findHit(currentX, currentY);
                if (pagedHit == null) {
                    CursorManager.setDefaultCursor(canvas);
                } else if (pagedHit.getElement().hasText() && pagedHit.getElement().getContent() == null) {
                    CursorManager.setTextCursor(canvas);
                } else {
                    CursorManager.setMoveCursor(canvas);
                }
                break;
            }

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                CursorManager.setCreateCursor(canvas);
                break;

            case 110: {
                if (findHit(currentX, currentY) == null) {
                    CursorManager.setDefaultCursor(canvas);
                } else {
                    CursorManager.setCopyCursor(canvas);
                }
                break;
            }

            case 200: {
                // Only Control or Meta pick the zoom-out cursor while moving, since no button is
                // down.
                if (e.isControlDown() || e.isMetaDown()) {
                    CursorManager.setZoomOutCursor(canvas);
                } else {
                    CursorManager.setZoomInCursor(canvas);
                }
                break;
            }

            default:
                CursorManager.setDefaultCursor(canvas);
                break;
        }
    }

    // Moves the selected boxes into one article flow. The target is the article of the selected
    // box or, when none is selected, a new article made after the user confirms. Each accepted box
    // leaves its own article and is appended to the target; an article left with no boxes has its
    // content pasted into the target and is removed. Pages are relaid out once at the end.
    private void linkBoxes() {
        Main.getMainFrame().updateMode(1);

        ArrayList list = getSelectedBoxes();
        if (list == null) {
            return;
        }
        Article article = null;
        BoxElement selected = getSelectedBox();
        for (int i = 0; i < list.size(); i++) {
            BoxElement box = (BoxElement) list.get(i);
            Article boxArticle = box.getItemList();

            // Anchored boxes are refused with a warning, and when there is no target box a box
            // that is alone in its article is skipped.
            if (box.hasContainer()) {
                Dialogs.showWarning((Object) Messages2.get("LinkBox.BoxIsAnchored"));
            } else if (selected == null && boxArticle.getBoxCount() == 1) {
                // the last box of an article is skipped when no target box is selected

            } else {
                // The target article is built on the first box that gets this far, so the
                // confirmation appears at most once per call; declining it returns before any box
                // moves or any relayout.
                if (article == null) {
                    if (selected == null) {
                        int choice = JOptionPane.showOptionDialog(Main.getMainFrame(),
                                Messages2.get("LinkBox.Confirm"),
                                Messages2.get("LinkBox.ConfirmTitle") + " - " + view.getTitle(),
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.WARNING_MESSAGE, null, null, null);
                        if (choice != 0) {
                            return;
                        }

                        article = new Article(document);
                        article.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
                        article.appendText('\n');
                    } else {
                        article = selected.getItemList();
                    }
                }
                // A box already in the target article would link the article to itself, so it is
                // refused.
                if (article == boxArticle) {
                    Dialogs.showWarning((Object) Messages2.get("LinkBox.IsCircular"));
                } else {
                    // Moving the only box of an article empties it, so that case is refused when
                    // the target already contains that article and otherwise needs a confirmation;
                    // any answer other than the first option, including closing the dialog, skips
                    // just this box.
                    if (boxArticle.getBoxCount() == 1) {
                        if (article.containsArticle(boxArticle)) {
                            Dialogs.showWarning((Object) Messages2.get("LinkBox.IsCircular"));
                            continue;
                        }

                        int choice = JOptionPane.showOptionDialog(Main.getMainFrame(),
                                Messages2.get("LinkBox.LastBox"),
                                Messages2.get("LinkBox.LastBox") + " - " + view.getTitle(),
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.WARNING_MESSAGE, null, null, null);
                        if (choice != 0) {
                            continue;
                        }
                    }
                    // removeBoxIfEmpty returns the box's former index; a negative value means it
                    // was not removed, and the box is then only logged, not added to the target.
                    int idx = boxArticle.removeBoxIfEmpty(box);
                    if (idx >= 0) {
                        article.addBox(box);
                    } else {
                        logger.info("boite inexistante => idx = " + idx);
                    }
                    if (boxArticle.getBoxCount() == 0) {
                        article.pasteArticle(boxArticle);
                        document.removeArticle(boxArticle);
                    }
                }
            }
        }
        // Pages are updated and the selected box reselected even when every box was skipped.
        document.updateChangedPages();
        document.refreshPendingPages();
        view.selectElement(selected);
        view.suspendSync();
    }

    // Inserts the first box of the selection list into the current article as a new section; the
    // target article belongs to the selected item set during the drag, and nothing happens when
    // the list, its first entry or the selected item is missing.
    private void insertBox() {
        Main.getMainFrame().updateMode(1);

        if (getSelectedBoxes() == null) {
            return;
        }
        BoxElement box = (BoxElement) getSelectedBoxes().get(0);
        if (getSelectedBox() == null || box == null) {
            return;
        }

        // Anchored boxes and boxes whose article is already contained in the target are refused
        // with a warning; otherwise the box moves, the caret is clamped to the new layout and
        // pages are relaid out.
        if (box.hasContainer()) {
            Dialogs.showWarning((Object) Messages2.get("InsBox.BoxIsAnchored"));
        } else if (getCurrentArticle().containsArticle(box.getItemList())) {
            Dialogs.showWarning((Object) Messages2.get("InsBox.IsCircular"));
        } else {
            getCurrentArticle().moveBoxIntoNewSection(box);
            getCurrentArticle().getCursor().clampToLayout();
            document.updateChangedPages();
            document.refreshPendingPages();
            view.suspendSync();
        }
    }
}
