/*
 * Keeps an editable flow of styled items (an ItemList of Element2) together with a caret and
 * selection, the boxes the flow is laid out in, and a TypeSetter that composes the items into
 * lines. Editing entry points such as insertCharAtCursor or applyStyleToSelection open an undo
 * transaction, cut any selection, change the items, recompose lines, move the caret and commit.
 * The lower-level helpers they call record their own undo commands. Most changes to items or boxes
 * set the shared dirty flag, and only updateLineCount and updateLineCountFrom clear it while
 * refreshing lineCount. Most range operations clamp their end to items.size() - 1, so the final
 * item is left out of cuts, copies, whole-text styling and forward deletion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Article extends BaseNode {
    private static final Logger log = LoggerFactory.getLogger(Article.class);
    /**
     * Raw list holding BoxElement instances; membership is checked by identity, so a box appears
     * at most once when added through addBox or insertBox.
     */
    private ArrayList boxes;
    private ItemList items;
    /**
     * Composes the items into lines; the counts returned by its compose methods become lineCount.
     */
    private TypeSetter lineCounter;
    private int level = 0;
    /**
     * Caret and selection: start is the caret index, and min and max give the selected range as a
     * half-open span of item indices.
     */
    private TextSelection cursor;
    /**
     * Style given to appended text and nested boxes; setCurrentStyle reparents it to this article.
     */
    private TextStyle currentStyle;
    private String title = "Untitled";
    protected boolean enabled = true;
    /**
     * Number of lines from the last recomposition; getLastLine and getRemainingLineCount derive
     * from it, so it is stale while dirty is true.
     */
    public int lineCount = 0;
    /**
     * True until the first recomposition; set by the methods that change items or boxes and
     * cleared only by the two line-count updates.
     */
    public boolean dirty = true;

    //
    // Public Constructors
    //
    public Article(XmlElement parent) {
        // The TypeSetter and TextSelection receive this article, and the default style is attached
        // through setCurrentStyle, so its parent becomes this article rather than null.
        super(parent);
        this.boxes = new ArrayList();
        this.items = new ItemList();
        this.lineCounter = new TypeSetter(this);
        this.cursor = new TextSelection(this);
        setCurrentStyle(new TextStyle(null));
    }

    //
    // Overrides
    //
    @Override
    public void addChild(XmlElement child) {
        // Children are routed by type in this order, so a child matching more than one test takes
        // the first branch; any other child type is ignored without error.
        if (child instanceof TextStyle) {
            setCurrentStyle((TextStyle) child);
        } else if (child instanceof ContentLayer) {
            // A ContentLayer becomes an inline box item at the end of the items; a BreakElement
            // becomes its break character appended with the current style.
            insertNestedBox((ContentLayer) child);
        } else if (child instanceof BreakElement) {
            appendText(((BreakElement) child).getBreakChar());
        } else if (child instanceof BoxElement) {
            addBox((BoxElement) child);
        }
    }

    /**
     * The position is used only for boxes; styles and breaks behave as in addChild, and
     * ContentLayer children are ignored here.
     */
    @Override
    public void insertChild(int position, XmlElement child) {
        if (child instanceof TextStyle) {
            setCurrentStyle((TextStyle) child);
        } else if (child instanceof BreakElement) {
            appendText(((BreakElement) child).getBreakChar());
        } else if (child instanceof BoxElement) {
            insertBox(position, (BoxElement) child);
        }
    }

    @Override
    public void removeChild(XmlElement child) {
        // Only boxes are removed, and only when removeBoxIfEmpty finds the box with mode 0; its
        // result is discarded.
        if (child instanceof BoxElement)
            removeBoxIfEmpty((BoxElement) child);
    }

    public Document2 getDocument() {
        // Null whenever the parent is not a Document2, including for articles made by copy, which
        // have no parent.
        return (this.parent instanceof Document2 ? (Document2) getParent() : null);
    }

    //
    // Property Accessors
    //
    public int getLevel() {
        return level;
    }

    public void setLevel(int l) {
        level = l;
    }

    public int getItemCount() {
        return items.size();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        title = s;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void setCurrentStyle(TextStyle s) {
        s.setParent(this);
        currentStyle = s;
    }

    public TextStyle getCurrentStyle() {
        return currentStyle;
    }

    public ArrayList getBoxes() {
        return boxes;
    }

    public ItemList getItems() {
        return items;
    }

    public TextSelection getCursor() {
        return cursor;
    }

    //
    // Updating
    //

    /**
     * the index of the last composed line
     */
    public int getLastLine() {
        // Returns -1 before any lines are composed.
        return lineCount - 1;
    }

    /**
     * the item just before the cursor
     */
    public Element2 getPreviousItem() {
        // Clamping at 0 means a caret at index 0 yields item 0 itself rather than an item before
        // it.
        return items.getItem(Math.max(0, cursor.getStart() - 1));
    }

    /**
     * the style of the item just before the cursor
     */
    public TextStyle getPreviousStyle() {
        return getPreviousItem().getStyle();
    }

    /**
     * the style of the item at the caret
     */
    public TextStyle getStyleAtCursor() {
        // Flag four on the caret item decides which side the style comes from: with the caret at
        // 4, a flagged item 4 gives its own style, otherwise item 3's style is used.
        Element2 item = items.getItem(Math.max(0, cursor.getStart()));
        if (item.isFlagFour()) return item.getStyle();
        else return getPreviousStyle();
    }

    /**
     * the style at the caret, copied with the font name, size, style and color of the requested style when they differ
     */
    public TextStyle styleFor(TextStyle requested) {
        TextStyle style = getStyleAtCursor();
        // Font names compare ignoring case, so "Serif" against "serif" alone causes no copy; when
        // nothing differs, the caret's shared style object itself is returned, not a copy.
        if (style.getFontSize() != requested.getFontSize() || style.getFontStyle() != requested.getFontStyle() || !style.getColor().equals(requested.getColor()) ||
                style.getFontName().compareToIgnoreCase(requested.getFontName()) != 0) {
            // The copy keeps every other attribute of the caret style and takes only the four font
            // properties from the request.
            style = TextStyle.copyOf(style);
            style.setFontName(requested.getFontName());
            style.setFontSize(requested.getFontSize());
            style.setFontStyle(requested.getFontStyle());
            style.setColor(requested.getColor());
        }
        return style;
    }

    /**
     * refresh the metrics of all char items
     */
    public void refreshFields() {
        Element2 item;
        for (int i = 0; i < items.size(); ++i) {
            item = items.getItem(i);
            // Only CharElement items carry metrics to refresh; other item kinds are skipped.
            if (item instanceof CharElement) {
                ((CharElement)item).updateMetrics();
            }
        }
    }

    /**
     * recompose all lines and store the line count
     */
    public void updateLineCount() {
        lineCount = lineCounter.compose();
        dirty = false;
    }

    /**
     * recompose the lines from the cursor position and store the line count
     */
    public void updateLineCountFrom(int i1) {
        // Recomposes from the caret; callers here pass 1 after inserting one item and -1 after
        // removing one.
        lineCount = lineCounter.composeFrom(cursor.getStart(), i1);
        dirty = false;
    }

    //
    // Box Management
    //

    /**
     * return the number of nested boxes attached to this item list
     */
    public int getBoxCount() {
        return boxes.size();
    }

    /**
     * return the nested box found at the index position
     */
    public BoxElement getBox(int index) {
        return (BoxElement) boxes.get(index);
    }

    /**
     * append a nested box to the list of boxes
     */
    public void addBox(BoxElement box) {
        int i;
        // Duplicate adds are detected by identity and logged, leaving the list, the parent and
        // dirty unchanged.
        for (i = 0; i < boxes.size(); ++i)
            if (box == boxes.get(i)) {
                log.info("The box already belongs to the article");
                return;
            }
        box.setParent(this);
        boxes.add(box);
        // A JoinCommand is recorded only inside an open undo transaction, so adds made outside one
        // leave no undo edit.
        if (getUndoManager().isInTransaction()) {
            getUndoManager().addEdit(new JoinCommand(this, box));
        }
        dirty = true;
    }

    /**
     * insert a nested box into the list of boxes at the index
     */
    public void insertBox(int index, BoxElement box) {
        int i;
        for (i = 0; i < boxes.size(); ++i)
            if (box == boxes.get(i)) {
                log.info("The box already belongs to the article");
                return;
            }
        box.setParent(this);
        // ArrayList.add with an index outside 0..size throws IndexOutOfBoundsException, and by
        // then the box's parent has already been set to this article.
        boxes.add(index, box);
        if (getUndoManager().isInTransaction()) {
            getUndoManager().addEdit(new JoinCommand(this, box));
        }
        dirty = true;
    }

    /**
     * remove the nested box if it is in the list and its mode is 0; return the former index, -2 if the box is found but not removed or -1 if the box was not found
     */
    public int removeBoxIfEmpty(BoxElement box) {
        int i;
        for (i = 0; i < boxes.size(); ++i)
            if (box == boxes.get(i)) {
                // Only mode 0 allows removal; any other mode keeps the box and its parent.
                if (box.getMode() == 0) {
                    if (getUndoManager().isInTransaction()) {
                        // The InsertCommand stores the index before removal, so undo can put the
                        // box back in the same slot.
                        getUndoManager().addEdit(new InsertCommand(this, box, i));
                    }
                    box.setParent(null);
                    boxes.remove(i);
                    dirty = true;
                    return i;
                } else return -2;
            }
        return -1;
    }

    /**
     * remove the nested box if it is in the list and return its former index
     * @return index found or -1
     */
    public int removeBox(BoxElement box) {
        int i;
        for (i = 0; i < boxes.size(); ++i)
            if (box == boxes.get(i)) {
                if (getUndoManager().isInTransaction()) {
                    getUndoManager().addEdit(new InsertCommand(this, box, i));
                }
                // Unlike removeBoxIfEmpty, no mode check is made; a found box is always detached.
                box.setParent(null);
                boxes.remove(i);
                dirty = true;
                return i;
            }
        return -1;
    }

    /**
     * remove the boxes in the indicated column that have no container
     */
    public void removeBoxesAtLevel(int level) {
        BoxElement box;
        // Walks backwards so removing index i never shifts a box not yet visited.
        for (int i = boxes.size() - 1; i >= 0; --i) {
            box = (BoxElement) boxes.get(i);
            if (box.getColumn() == level && !box.hasContainer()) {
                // The undo edit goes to the box's own undo manager and is recorded before the box
                // loses its parent.
                if (box.getUndoManager().isInTransaction()) {
                    box.getUndoManager().addEdit(new InsertCommand(this, box, i));
                }
                box.setParent(null);
                boxes.remove(i);
                dirty = true;
            }
        }
    }

    /**
     * return true if a box of the indicated level exists in the list of nested boxes
     */
    public boolean hasBoxOfKind(int level) {
        for (int i = 0; i < boxes.size(); ++i) {
            // Reads the column field directly, where removeBoxesAtLevel uses getColumn.
            if (((BoxElement) boxes.get(i)).column == level)
                return true;
        }
        return false;
    }

    /**
     * return true if all the boxes in this article are of the indicated level
     */
    public boolean allBoxesOfKind(int level) {
        // An empty box list returns true.
        for (int i = 0; i < boxes.size(); ++i) {
            if (((BoxElement) boxes.get(i)).column != level)
                return false;
        }
        return true;
    }

    /**
     * lower every box level above maxLevel to maxLevel
     */
    public void clampBoxKinds(int maxLevel) {
        BoxElement box;
        for (int i = 0; i < boxes.size(); ++i) {
            box = (BoxElement) boxes.get(i);
            // Changes the field directly, with no undo edit and no change to dirty.
            if (box.column > maxLevel)
                box.column = maxLevel;
        }
    }

    /**
     * return the highest nested box level
     */
    public int getMaxBoxKind() {
        BoxElement box;
        // Starts at 0, so an empty list or only negative columns give 0.
        int lvl = 0;
        for (int i = 0; i < boxes.size(); ++i) {
            box = (BoxElement) boxes.get(i);
            if (box.column > lvl)
                lvl = box.column;
        }
        return lvl;
    }

    /**
     * return true if the passed instance is this one or is contained by any nested box, recursively
     */
    public boolean containsArticle(Article article) {
        if (this == article)
            return true;
        BoxElement box;
        for (int i = 0; i < boxes.size(); ++i) {
            box = (BoxElement) boxes.get(i);
            // Recurses into each container's own boxes, so the search covers every article
            // reachable through boxes that have containers.
            if (box.hasContainer() && box.getContainer().containsArticle(article))
                return true;
        }
        return false;
    }

    /**
     * return true if any nested box has text
     */
    public boolean hasMarkedBox() {
        for (int i = 0; i < boxes.size(); ++i) {
            if (((BoxElement) boxes.get(i)).hasText())
                return true;
        }
        return false;
    }

    /**
     * return true if an item uses a registered style that is the given style, or any registered style when none is given
     */
    public boolean containsStyle(TextStyle style) {
        Element2 item;
        TextStyle itemStyle;
        for (int i = 0; i < items.size(); ++i) {
            item = items.getItem(i);
            itemStyle = item.getStyle();
            // A null style matches any registered style; otherwise the match is by identity, not
            // equality.
            if (itemStyle.isRegistered() && (style == null || itemStyle == style))
                return true;
        }
        return false;
    }

    /**
     * return true if the highlighted range contains any item with a registered style
     */
    public boolean selectionHasStyle() {
        Element2 item;
        int start, stop, i;
        // Uses the ordered ends of the selection, so a selection made right to left scans the same
        // span; stop is exclusive.
        start = cursor.getMin();
        stop = cursor.getMax();
        if (start == stop)
            return false; // empty selection
        for (i = start; i < stop; ++i) {
            item = items.getItem(i);
            if (item.getStyle().isRegistered())
                return true;
        }
        return false;
    }

    //
    // Styling
    //
    @Override
    public void appendText(char c) {
        // Appended at the end without an undo edit, unlike the caret-based inserts.
        items.addItem(Element2.create(c, currentStyle));
        dirty = true;
    }

    /**
     * newStyle is the style items are moved to and oldStyle the original style last seen, so a run
     * sharing one style gets one shared replacement. For example, items 0 to 2 share S without the
     * value and item 3 has T: item 0 gets a copy S' with the value, and items 1 and 2 match
     * oldStyle and get S'. Item 3 joins S' only if T equals S' apart from attr; otherwise it gets
     * its own copy.
     */
    public void applyAttribute(String attr, Object value, int start, int stop) {
        Element2 item;
        TextStyle newStyle = null, oldStyle = null;
        for (int i = start; i < stop; ++i) {
            item = items.getItem(i);
            if (item.getStyle() == oldStyle) {
                item.setStyle(newStyle);
            } else if (item.getStyle().getAttribute(attr).equals(value)) {
                newStyle = item.getStyle();
                oldStyle = newStyle;
            } else if (item.getStyle().equalsExcept(newStyle, attr)) {
                oldStyle = item.getStyle();
                item.setStyle(newStyle);
            } else {
                oldStyle = item.getStyle();
                newStyle = TextStyle.copyOf(oldStyle);
                newStyle.setAttribute(attr, value);
                item.setStyle(newStyle);
            }
        }
        dirty = true;
    }

    /**
     * Same run logic as applyAttribute, with matchesAll and setAttributes handling the whole map
     * at once.
     */
    public void applyAttributes(HashMap attrs, int start, int stop) {
        Element2 item;
        TextStyle newStyle = null, oldStyle = null;
        for (int i = start; i < stop; ++i) {
            item = items.getItem(i);
            if (item.getStyle() == oldStyle) {
                item.setStyle(newStyle);
            } else if (item.getStyle().matchesAll(attrs)) {
                newStyle = item.getStyle();
                oldStyle = newStyle;
            } else if (item.getStyle().equalsExcept(newStyle, attrs)) {
                oldStyle = item.getStyle();
                item.setStyle(newStyle);
            } else {
                oldStyle = item.getStyle();
                newStyle = TextStyle.copyOf(oldStyle);
                newStyle.setAttributes(attrs);
                item.setStyle(newStyle);
            }
        }
        dirty = true;
    }

    /**
     * Every item in the range gets this one style object, shared rather than copied; no undo edit
     * is recorded here.
     */
    public void applyStyle(TextStyle style, int start, int stop) {
        Element2 item;
        for (int i = start; i < stop; ++i) {
            item = items.getItem(i);
            item.setStyle(style);
        }
        dirty = true;
    }

    public void clearStyles(int start, int stop) {
        Element2 item;
        TextStyle style, lastStyle = null, copiedStyle = null;
        for (int i = start; i < stop; ++i) {
            item = items.getItem(i);
            style = item.getStyle();
            // Only registered items are changed. Each run sharing one style gets one new copy, so
            // the run keeps a shared style.
            if (style.isRegistered()) {
                // Unregistered items do not reset lastStyle, so styles S, S, U, S give all three S
                // items the same copy and leave U alone.
                if (style != lastStyle) {
                    lastStyle = style;
                    copiedStyle = TextStyle.copyOf(style);
                }
                item.setStyle(copiedStyle);
            }
        }
        dirty = true;
    }

    //
    // Editing
    //
    public void insertCharWithPreviousStyle(char c) {
        insertCharWithStyle(c, getPreviousStyle());
    }

    public void insertCharWithStyle(char c, TextStyle style) {
        // The item goes in at the caret, and the caret then moves past it.
        insertCharAt(cursor.getStart(), c, style);
        cursor.moveRight();
    }

    public void insertCharAt(int index, char c, TextStyle style) {
        // Only the insertion index is clamped at 0; the range command records the index as passed
        // and is added whether or not a transaction is open.
        items.insertItem(Math.max(0, index), Element2.create(c, style));
        getUndoManager().addEdit(new RangeCommand(this, index));
        dirty = true;
    }

    public void insertText(String s) {
        // The range is recorded before the insert and spans the new characters: with the caret at
        // 5, "abc" records 5 to 8 and leaves the caret collapsed at 8.
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart(), cursor.getStart() + s.length()));
        // The style is taken once, before inserting, so every new character shares the style of
        // the item before the caret.
        TextStyle style = getPreviousStyle();
        ArrayList array = new ArrayList(s.length());
        int i;
        for (i = 0; i < s.length(); ++i)
            array.add(Element2.create(s.charAt(i), style));
        items.addAll(cursor.getStart(), array);
        cursor.setStart(cursor.getStart() + array.size());
        cursor.setEnd(cursor.getStart());
        dirty = true;
    }

    /**
     * The parameter shadows the items field; this.items is the destination.
     */
    public void insertItems(List items, int index) {
        index = Math.max(0, index);
        getUndoManager().addEdit(new RangeCommand(this, index, index + items.size()));
        TextStyle style = getPreviousStyle();
        TextStyle itemStyle = style;
        // lastStyle starts as the style at the insertion point, so leading items already using
        // that exact object keep it. Each later change of source style (by identity) builds one
        // new document style with the source's font properties and the insertion point's layout
        // properties, and that run shares it.
        TextStyle lastStyle = style;
        ArrayList copy = new ArrayList(items.size());
        int i;
        Element2 item;
        for (i = 0; i < items.size(); ++i) {
            item = (Element2)items.get(i);
            if (item.getStyle() != lastStyle) {
                itemStyle = TextStyle.fromDocument(this);
                itemStyle.copyFontProperties(item.getStyle());
                itemStyle.copyLayoutProperties(style);
                lastStyle = item.getStyle();
            }
            copy.add(item.copyWith(itemStyle));
        }
        this.items.addAll(index, copy);
        // The caret moves by the inserted count from its own start, not from index.
        cursor.setStart(cursor.getStart() + copy.size());
        cursor.setEnd(cursor.getStart());
        dirty = true;
    }

    public void pasteArticle(Article article) {
        // selectAll on the source makes cutSelection take its whole range, which removes those
        // items from the source article.
        article.resetCursor();
        // Inserts before the destination's final item: a destination of 10 items receives the
        // paste at index 9, and an empty one at 0.
        insertItems(article.cutSelection(), Math.max(0, items.size() - 1));
    }

    public Element2 removeItemAt(int index) {
        // Indices past the end are lowered to the final item.
        index = Math.min(index, items.size() - 1);
        Element2 item = items.removeItem(index);
        // Items of type 30 are handled as InlineBoxElement, and their box is detached through
        // removeBoxItem before the undo edit is recorded.
        if (item.getType() == 30) {
            removeBoxItem((InlineBoxElement) item);
        }
        getUndoManager().addEdit(new InsertItemsCommand(this, item, index));
        dirty = true;
        return item;
    }

    public ArrayList cutAll() {
        // Ends at size - 1, so the final item stays.
        return cutItems(0, items.size() - 1);
    }

    public ArrayList cutItems(int start, int stop) {
        // stop is clamped to size - 1 while start is used as given; a start above the clamped stop
        // gives a negative capacity, which the ArrayList constructor rejects with
        // IllegalArgumentException.
        stop = Math.min(stop, items.size() - 1);
        ArrayList cutItems = new ArrayList(stop - start);
        int i;
        Element2 item;
        for (i = start; i < stop; ++i) {
            // Always removes at start because each removal shifts the rest left: with start 2 and
            // stop 5, the items first at 2, 3 and 4 are taken in order.
            item = items.removeItem(start);
            cutItems.add(item);
            if (item.getType() == 30)
                removeBoxItem((InlineBoxElement)item);
        }
        // The caret is set to start before the InsertItemsCommand reads cursor.getStart(), so the
        // edit records the position the items came from.
        cursor.setCaret(start);
        getUndoManager().addEdit(new InsertItemsCommand(this, cutItems, cursor.getStart()));
        dirty = true;
        return cutItems;
    }

    public ArrayList cutSelection() {
        return cutItems(cursor.getMin(), cursor.getMax());
    }

    public void deleteItems(int start, int stop) {
        ArrayList removedItems;
        int i;
        start = Math.max(0, start);
        // Both ends are clamped here; unlike cutItems, removed type 30 items are not passed to
        // removeBoxItem and the removed list is not returned.
        stop = Math.min(stop, items.size() - 1);
        removedItems = new ArrayList(stop - start);
        for (i = start; i < stop; ++i) {
            removedItems.add(items.getItem(start));
            items.removeItem(start);
        }
        cursor.setCaret(start);
        getUndoManager().addEdit(new InsertItemsCommand(this, removedItems, start));
        dirty = true;
    }

    public void insertNestedBox(ContentLayer layer) {
        if (layer != null) {
            // The inline box goes at the end with the current style, and the layer is reparented
            // to this article.
            items.addItem(new InlineBoxElement(currentStyle, layer));
            layer.setParent(this);
            dirty = true;
        } else log.info("insBox == null !!!");
    }

    public void moveBoxIntoNewSection(BoxElement box) {
        // Returns without change when the box already belongs to this article's items or already
        // has a container.
        if (this == box.getItemList() || box.hasContainer())
            return;
        // Both edits are recorded before anything changes: the caret position, and the box's left,
        // top, column and link mode as they stand, so undo can restore its placement.
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart()));
        getUndoManager().addEdit(new ElementUpdateCommand(box, box.getLeft(), box.getTop(), box.getColumn(), box.getLinkMode()));
        ContentLayer layer = new ContentLayer(null);
        layer.setParent(this);
        layer.setContent(box);
        // Link mode is reset to 0 once the box is wrapped in the new layer.
        box.setLinkMode(0);
        if (hasSelection())
            cutSelection();
        // The inline item takes the style before the caret, read after any selection has been cut.
        items.insertItem(Math.max(0, cursor.getStart()), new InlineBoxElement(getPreviousStyle(), layer));
        cursor.moveRight();
        dirty = true;
    }

    /**
     * return a list of the articles of all inline boxes in this document, recursively
     */
    public ArrayList getNestedArticles() {
        ArrayList arts = new ArrayList();
        Article doc;
        Element2 item;
        for (int i = 0; i < items.size(); ++i) {
            item = items.getItem(i);
            // Depth-first: each nested article is listed before the articles nested in it.
            if (item.getType() == 30) {
                doc = ((InlineBoxElement)item).getBox().getContent().getItemList();
                arts.add(doc);
                arts.addAll(doc.getNestedArticles());
            }
        }
        return arts;
    }

    public void removeBoxItem(InlineBoxElement inlineBox) {
        BoxElement be = inlineBox.getBox().getContent();
        Article article = be.getItemList();
        if (article != null) {
            // When the box's article has no box list or at most one box, the whole article is
            // removed from its document; otherwise only this box is removed, and only if its mode
            // is 0.
            if (article.getBoxes() == null || article.getBoxes().size() <= 1)
                article.getDocument().removeArticle(article);
            else article.removeBoxIfEmpty(be);
            // When the box has no article, nothing changes and dirty stays as it was.
            dirty = true;
        }
    }

    /**
     * remove the inline item holding the given box and detach the box from its container
     */
    public void removeBoxFromArticle(BoxElement be) {
        int index = indexOfBoxItem(be);
        // Only an index of 0 or above is acted on, so a box that is not found is left alone.
        if (index >= 0) {
            InlineBoxElement item = (InlineBoxElement) items.getItem(index);
            // Both undo edits are recorded before the item is removed and the box's container
            // cleared, capturing the inline item's style and index.
            getUndoManager().addEdit(new RestoreElementCommand(be, item.getStyle()));
            getUndoManager().addEdit(new InsertItemsCommand(this, item, index));
            items.removeItem(index);
            be.setContainer((Article) null);
            dirty = true;
        }
    }

    public int indexOfBoxItem(BoxElement box) {
        Element2 item;
        for (int i = 0; i < items.size(); i++) {
            item = items.getItem(i);
            // Compares boxes by identity and returns the first match.
            if (item instanceof InlineBoxElement && ((InlineBoxElement) item).getBox().getContent() == box)
                return i;
        }
        return -1;
    }

    public void applyAttributesWithUndo(HashMap attrs, int start, int stop) {
        if (start >= stop)
            return;
        // A ReplaceItemsCommand holds copies of the range before the change; getContentRange
        // clamps stop to size - 1, so the snapshot can be shorter than start..stop.
        getUndoManager().addEdit(new ReplaceItemsCommand(this, getContentRange(start, stop), start));
        // The undo manager reports no transaction while the attributes change, so the snapshot
        // alone restores the range; afterwards the flag is set to true whatever it was before.
        getUndoManager().setInTransaction(false);
        applyAttributes(attrs, start, stop);
        getUndoManager().setInTransaction(true);
    }

    public void applyAttributeWithUndo(String attr, Object value, int start, int stop) {
        if (start >= stop)
            return;
        getUndoManager().addEdit(new ReplaceItemsCommand(this, getContentRange(start, stop), start));
        getUndoManager().setInTransaction(false);
        applyAttribute(attr, value, start, stop);
        getUndoManager().setInTransaction(true);
    }

    public void applyAttributeAll(String attr, Object value) {
        // Ends at size - 1; a list of one item gives start >= stop, and nothing happens.
        applyAttributeWithUndo(attr, value, 0, items.size() - 1);
    }

    public void applyStyleWithUndo(TextStyle style, int start, int stop) {
        if (start >= stop)
            return;
        getUndoManager().addEdit(new ReplaceItemsCommand(this, getContentRange(start, stop), start));
        getUndoManager().setInTransaction(false);
        applyStyle(style, start, stop);
        getUndoManager().setInTransaction(true);
    }

    public void clearStylesWithUndo(int start, int stop) {
        if (start >= stop)
            return;
        getUndoManager().addEdit(new ReplaceItemsCommand(this, getContentRange(start, stop), start));
        getUndoManager().setInTransaction(false);
        clearStyles(start, stop);
        getUndoManager().setInTransaction(true);
    }

    public void applyStyleAll(TextStyle style) {
        applyStyleWithUndo(style, 0, items.size() - 1);
    }

    public void clearAllStyles() {
        clearStylesWithUndo(0, items.size() - 1);
    }

    //
    // Style Markers
    //
    public Element2 getItem(int index) {
        return items.getItem(index);
    }

    public void insertStartStyle(TextStyle style) {
        // The transaction groups cutting any selection, inserting the marker item at the caret and
        // the range edit, so one undo reverts all of them.
        getUndoManager().beginTransaction();
        if (hasSelection())
            cutSelection();
        // The marker uses styleFor, so it keeps the caret style unless the requested font
        // properties differ.
        items.insertItem(Math.max(0, cursor.getStart()), new TextRun(styleFor(style)));
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart()));
        // Lines are recomposed before the caret moves past the marker.
        updateLineCount();
        cursor.moveRight();
        getUndoManager().commitTransaction();
    }

    public void insertEndStyle(TextStyle style) {
        getUndoManager().beginTransaction();
        if (hasSelection())
            cutSelection();
        items.insertItem(Math.max(0, cursor.getStart()), new BoxBreakElement(styleFor(style)));
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart()));
        updateLineCount();
        cursor.moveRight();
        getUndoManager().commitTransaction();
    }

    public void insertCharAtCursor(char c, TextStyle currentStyle) {
        getUndoManager().beginTransaction();
        // A full recomposition is needed only after a selection was cut; the insert itself is then
        // recomposed from the caret with 1.
        if (hasSelection()) {
            cutSelection();
            updateLineCount();
        }
        TextStyle style = styleFor(currentStyle);
        items.insertItem(Math.max(0, cursor.getStart()), Element2.create(c, style));
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart()));
        updateLineCountFrom(1);
        cursor.moveRight();
        getUndoManager().commitTransaction();
    }

    /**
     * Inserts at the caret, with exactly the steps of insertCharAtCursor.
     */
    public void appendChar(char c, TextStyle currentStyle) {
        getUndoManager().beginTransaction();
        if (hasSelection()) {
            cutSelection();
            updateLineCount();
        }
        TextStyle style = styleFor(currentStyle);
        items.insertItem(Math.max(0, cursor.getStart()), Element2.create(c, style));
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart()));
        updateLineCountFrom(1);
        cursor.moveRight();
        getUndoManager().commitTransaction();
    }

    /**
     * this is called when the BACKSPACE key is pressed
     */
    public void deleteBack() {
        // With a selection, only the selection is deleted; otherwise the caret moves left first
        // and the item it lands on is removed.
        if (hasSelection())
            deleteSelection();
        else if (cursor.moveLeft() < 0) {
            // nothing to delete
        } else if (items.size() > 1) {
            // Keeps at least one item: with a single item, the caret has moved left but nothing is
            // removed.
            getUndoManager().beginTransaction();
            removeItemAt(cursor.getStart());
            // Recomposes from the caret with -1 for the one removed item, then collapses the
            // selection onto the caret.
            updateLineCountFrom(-1);
            cursor.setEnd(cursor.getStart());
            getUndoManager().commitTransaction();
        }
    }

    /**
     * this is called when the DELETE key is pressed
     */
    public void deleteForward() {
        if (hasSelection()) {
            deleteSelection();
            return;
        } else if (cursor.getStart() < 0) {
            // no caret position
        } else if (cursor.getStart() >= items.size() - 1) {
            // caret at the last item, nothing to delete
        } else {
            // Reached only when the caret is before the final item: with 5 items, a caret at 3
            // removes item 3 and stays there, while a caret at 4 deletes nothing.
            getUndoManager().beginTransaction();
            removeItemAt(cursor.getStart());
            updateLineCountFrom(-1);
            cursor.setEnd(cursor.getStart());
            getUndoManager().commitTransaction();
        }
    }

    public ArrayList deleteSelection() {
        getUndoManager().beginTransaction();
        // cutSelection puts the caret at the selection start and records the removed items; the
        // end is then set to match.
        ArrayList arr = cutSelection();
        cursor.setEnd(cursor.getStart());
        getUndoManager().commitTransaction();
        // Recomposition runs after the commit, outside the transaction.
        updateLineCount();
        return arr;
    }

    public void insertString(String str) {
        insertTextWithStyleName(str, null);
    }

    public void insertTextWithStyleName(String str, String styleName) {
        getUndoManager().beginTransaction();
        if (hasSelection())
            cutSelection();
        getUndoManager().addEdit(new RangeCommand(this, cursor.getStart(), cursor.getStart() + str.length()));
        TextStyle style = getPreviousStyle();
        // styleName is compared against and written to the font name; a copy is made only when it
        // differs, so the shared previous style is left unchanged.
        if (styleName != null && !styleName.equals(style.getFontName())) {
            style = TextStyle.copyOf(style);
            style.setFontName(styleName);
        }
        for (int i = 0; i < str.length(); ++i) {
            // Characters go in one at a time at the advancing caret: "ab" at caret 2 places a at 2
            // and b at 3, leaving the caret at 4.
            items.insertItem(Math.max(0, cursor.getStart()), Element2.create(str.charAt(i), style));
            cursor.setStart(cursor.getStart() + 1);
        }
        updateLineCount();
        cursor.setEnd(cursor.getStart());
        getUndoManager().commitTransaction();
    }

    public void insertItemList(ArrayList list) {
        getUndoManager().beginTransaction();
        if (hasSelection())
            cutSelection();
        // The list goes in at the selection minimum; insertItems records its own range edit and
        // advances the caret by the inserted count.
        insertItems(list, cursor.getMin());
        updateLineCount();
        getUndoManager().commitTransaction();
    }

    public void applyAttributesToSelection(HashMap map) {
        // Without a selection nothing happens, not even a recomposition.
        if (!hasSelection())
            return;
        getUndoManager().beginTransaction();
        applyAttributesWithUndo(map, cursor.getMin(), cursor.getMax());
        updateLineCount();
        getUndoManager().commitTransaction();
    }

    public void applyAttributeToSelection(String id, Object attr) {
        if (!hasSelection())
            return;
        getUndoManager().beginTransaction();
        applyAttributeWithUndo(id, attr, cursor.getMin(), cursor.getMax());
        updateLineCount();
        getUndoManager().commitTransaction();
    }

    public void applyStyleToSelection(TextStyle style) {
        if (!hasSelection())
            return;
        getUndoManager().beginTransaction();
        applyStyleWithUndo(style, cursor.getMin(), cursor.getMax());
        updateLineCount();
        getUndoManager().commitTransaction();
    }

    public void clearStylesInSelection() {
        if (!hasSelection())
            return;
        getUndoManager().beginTransaction();
        clearStylesWithUndo(cursor.getMin(), cursor.getMax());
        updateLineCount();
        getUndoManager().commitTransaction();
    }

    public ArrayList getContentRange(int start, int stop) {
        start = Math.max(0, start);
        stop = Math.min(stop, items.size() - 1);
        if (start >= stop)
            return new ArrayList();
        ArrayList arr = new ArrayList(stop - start);
        // Each item is copied, so later edits to the article do not change the returned list.
        for (int i = start; i < stop; ++i)
            arr.add(items.getItem(i).copy());
        return arr;
    }

    public ArrayList getAllContent() {
        return getContentRange(0, items.size() - 1);
    }

    public ArrayList getSelectedContent() {
        return getContentRange(cursor.getMin(), cursor.getMax());
    }

    public HashMap getCommonAttributes() {
        TextStyle style1;
        Element2 item;
        HashMap commonAtributes = new HashMap(40);
        int start = cursor.getMin();
        int stop = cursor.getMax();
        // With no selection, the attributes come from the style before the caret.
        if (start == stop) {
            // no item is selected
            commonAtributes.putAll(getPreviousStyle().getAttributes());
            return commonAtributes;
        } else {
            // check for common attributes
            style1 = items.getItem(start).getStyle();
            commonAtributes.putAll(style1.getAttributes());
            for (int i = start + 1; i < stop; ++i) {
                item = items.getItem(i);
                // Items are compared only when the style object changes, so a run sharing one
                // style is checked once.
                if (item.getStyle() != style1) {
                    style1 = item.getStyle();
                    Iterator e = commonAtributes.entrySet().iterator();
                    while (e.hasNext()) {
                        Map.Entry me = (Map.Entry) e.next();
                        String attrkey = (String) me.getKey();
                        if (attrkey.equals("id"))
                            continue;
                        Object value = me.getValue();
                        Object itemValue = item.getStyle().getAttribute(attrkey);
                        if (value == null) {
                            if (itemValue != null)
                                e.remove();
                        } else if (!value.equals(itemValue))
                            e.remove();
                    }
                }
            }
        }
        return commonAtributes;
    }

    public String getSelectedText() {
        Element2 item;
        int start = cursor.getMin();
        // At most 256 items are read, and reading stops at the first item whose type is above 10.
        int stop = Math.min(cursor.getMax(), start + 256);
        StringBuilder buf = new StringBuilder(stop - start);
        for (int i = start; i < stop; ++i) {
            item = items.getItem(i);
            if (item.getType() <= 10)
                buf.append(item.getCode());
            else
                break;
        }
        return buf.toString();
    }

    public char[] getChars() {
        return getCharsRange(0, items.size() - 1);
    }

    public char[] getCharsRange(int start, int stop) {
        start = Math.max(0, start);
        // The second argument acts as a count, capped so reading stops before the final item: with
        // 11 items, start 3 and stop 20 give a count of 7, and items 3 to 9 are read. Returns null
        // when the count is 0 or less.
        stop = Math.min(items.size() - 1 - start, stop);
        if (stop <= 0)
            return null;
        char[] c = new char[stop];
        for (int i = 0; i < stop; ++i)
            c[i] = items.getItem(i + start).getCode();
        return c;
    }

    @Override
    public XmlElement copy() {
        // The copy has no parent and takes only the level, boxes and items; title, enabled, cursor
        // and line count start at their defaults.
        Article article = new Article(null);
        article.setLevel(level);
        BoxElement bx;
        for (int i = 0; i < boxes.size(); ++i) {
            bx = (BoxElement) boxes.get(i);
            // Boxes that have a container are not copied.
            if (bx.hasContainer())
                continue;
            article.addBox((BoxElement) bx.copy());
        }
        Element2 item;
        TextStyle copiedStyle = null, lastStyle = null;
        for (int i = 0; i < items.size(); ++i) {
            item = items.getItem(i);
            // Each run sharing one style object gets one copied style, reparented to the new
            // article, so shared runs stay shared in the copy.
            if (item.getStyle() != lastStyle) {
                lastStyle = item.getStyle();
                copiedStyle = (TextStyle) lastStyle.copy();
                copiedStyle.setParent(article);
            }
            article.getItems().add(item.copyWith(copiedStyle));
        }
        return article;
    }

    public Article copyToSection(Document2 sc, int inColumn) {
        Article article = new Article(sc);
        article.setLevel(level);
        BoxElement bx;
        for (int i = 0; i < boxes.size(); ++i) {
            bx = (BoxElement) boxes.get(i);
            if (bx.hasContainer())
                continue;
            bx = (BoxElement) bx.copy();
            // The box copy is added first, then moved to inColumn and invalidated; item styles are
            // copied run by run as in copy.
            article.addBox(bx);
            bx.setColumn(inColumn);
            bx.invalidate();
        }
        Element2 item;
        TextStyle copiedStyle = null, lastStyle = null;
        for (int i = 0; i < items.size(); ++i) {
            item = items.getItem(i);
            if (item.getStyle() != lastStyle) {
                lastStyle = item.getStyle();
                copiedStyle = (TextStyle) lastStyle.copy();
                copiedStyle.setParent(article);
            }
            article.getItems().add(item.copyWith(copiedStyle));
        }
        return article;
    }

    public ArticleExporter createExporter() {
        return new ArticleExporter(this);
    }

    //
    // Mouse Operations
    //

    /**
     * return the index reported by the topmost visible box containing the point x, y, or -1 if no box contains it
     */
    public int hitTest(double x, double y) {
        PageSequence2 ps = getDocument().getPageSequence();
        ArrayList boxes;
        // In standard fill every box is tested; otherwise only boxes whose column lies within the
        // page sequence's minimum and maximum, or is 0, are tested.
        if (ps.isStandardFill()) {
            // Sorting a new list leaves this.boxes in its original order.
            boxes = new ArrayList(this.boxes);
        } else {
            boxes = new ArrayList();
            int minKind = ps.getMinColumns(), maxKind = ps.getMaxColumns();
            BoxElement box;
            for (int i = 0; i < this.boxes.size(); ++i) {
                box = (BoxElement) this.boxes.get(i);
                if ((box.getColumn() >= minKind && box.getColumn() <= maxKind)
                        || box.getColumn() == 0)
                    boxes.add(box);
            }
        }
        Collections.sort(boxes, BoxElement.Y_ORDER);
        BoxElement box;
        // Scans backwards through Y_ORDER, so the last matching box in that order answers, with
        // its own index for the point.
        for (int i = boxes.size() - 1; i >= 0; --i) {
            box = (BoxElement)boxes.get(i);
            if (box.containsPoint(x, y))
                return box.indexAtPoint(x, y);
        }
        return -1;
    }

    //
    // Selection
    //
    public boolean hasSelection() {
        return cursor.hasSelection();
    }

    public void collapseSelection() {
        cursor.extendToWord(cursor.getStart());
    }

    public void startSelection(double x, double y) {
        cursor.selectWordAtPoint(x, y);
    }

    public void extendSelection(double x, double y) {
        cursor.setCaretAtPoint(x, y);
    }

    public void resetCursor() {
        cursor.selectAll();
    }

    public int getRemainingLineCount() {
        // For example, 20 items and 5 composed lines give 14.
        return items.size() - lineCount - 1;
    }

    @Override
    public PropertyContainer getKind() {
        return ContentTypes.INSTANCE;
    }
}
