package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs of the Box menu (B1..B8) and the rules they rest on. Runs on a display. */
class BoxJobsTest {

    /** Draws a box with the tool of this action and returns it. */
    private static BoxElement draw(DocumentFrame f, String tool, int x, int y) throws Exception {
        Editor.run(tool);
        Editor.drag(f.getCanvas(), x, y, x + 150, y + 80);
        return f.getSelectedElement();
    }

    /** Selects the box under this point as a user clicks it in box mode. */
    private static void select(DocumentFrame f, int x, int y) throws Exception {
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), x, y, x, y);
    }

    /** Text and image boxes of each shape, each with its own article. */
    @Test
    void createBoxes() throws Exception {
        DocumentFrame f = Editor.newDocument();
        assertTrue(draw(f, "NewRectangle", 100, 100) instanceof RectangleBox);
        assertTrue(draw(f, "NewCircle", 100, 200) instanceof EllipseItem);
        assertTrue(draw(f, "NewRoundRect", 100, 300) instanceof RoundRectElement);
        assertTrue(draw(f, "NewStar", 100, 400) instanceof RoundedBox);
        BoxElement image = draw(f, "NewCircleImg", 300, 100);
        assertTrue(image instanceof EllipseItem);
        assertFalse(image.hasText());
        assertEquals(5, f.getDocument().getArticles().size());
    }

    /** A polygon drawn while a text box is current gets its own article, as the other shapes do. */
    @Test
    void polygonOwnArticle() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = draw(f, "NewRectangle", 100, 100);
        Editor.run("NewPolygon");
        Editor.drag(f.getCanvas(), 100, 300, 300, 500);
        Editor.drag(f.getCanvas(), 100, 500, 100, 500);
        Editor.run("BoxMode");
        assertEquals(2, f.getDocument().getArticles().size());
        assertEquals(1, box.getItemList().getBoxCount());
    }

    /** A click without a drag leaves no box behind. */
    @Test
    void clickMakesNoBox() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewRectangle");
        Editor.drag(f.getCanvas(), 100, 100, 100, 100);
        assertEquals(0, f.getDocument().getAllBoxes().size());
        assertEquals(0, f.getDocument().getArticles().size());
    }

    /** A rectangle replaced by an ellipse keeps its place and its text. */
    @Test
    void replaceShape() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        select(f, 150, 150);
        BoxElement old = f.getSelectedElement();
        Editor.run("ReplaceByCircleBox");
        BoxElement box = (BoxElement) f.getDocument().getAllBoxes().get(0);
        assertTrue(box instanceof EllipseItem);
        assertEquals(1, f.getDocument().getAllBoxes().size());
        assertEquals(old.getLeft(), box.getLeft(), 0.01);
        assertSame(a, box.getItemList());
    }

    /** Border width from the menu, the border removed, then a border for the page's text boxes from the border dialog. */
    @Test
    void borders() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = draw(f, "NewRectangle", 100, 100);
        select(f, 150, 150);
        Editor.item("SetBorderWidth", "3");
        assertEquals(3, ((StrokeStyle) box.getObjectAttribute("border")).getLineWidth(), 0.01);
        Editor.run("UnsetBorder");
        assertNull(box.getObjectAttribute("border"));
        Editor.run("BoxBorder", d -> {
            ((BoxBorderDialog) d).typeCombo.setSelectedIndex(1);
            ((BoxBorderDialog) d).widthCombo.setSelectedItem("2");
            Editor.click(d, "Ok");
        });
        assertEquals(2, ((StrokeStyle) box.getObjectAttribute("border")).getLineWidth(), 0.01);
    }

    /** Box > Border for text boxes borders the text box of the page, not its image box. */
    @Test
    void bordersByBoxType() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement text = draw(f, "NewRectangle", 100, 100);
        BoxElement image = draw(f, "NewRectangleImg", 100, 300);
        Editor.run("BoxBorder", d -> {
            ((BoxBorderDialog) d).typeCombo.setSelectedIndex(1);
            Editor.find(d, BoxTypeComboBox.class, c -> true).setValue(1);
            Editor.click(d, "Ok");
        });
        assertNotNull(text.getObjectAttribute("border"));
        assertNull(image.getObjectAttribute("border"));
    }

    /** Insert > Table with the dialog's defaults builds its 2 by 2 cells into the text. */
    @Test
    void tableBorders() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("InsertArray", d -> Editor.click(d, "Ok"));
        assertEquals(4, a.getNestedArticles().size());
    }

    /** A plain click on a table cell in box mode selects it and leaves its frame as it was. */
    @Test
    void clickTableCell() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("InsertArray", d -> Editor.click(d, "Ok"));
        BoxElement cell = ((Article) a.getNestedArticles().get(0)).getBox(0);
        java.awt.geom.Rectangle2D r = cell.getBounds();
        double s = f.getScale();
        select(f, (int) ((cell.getXCoordinate(cell.getColumn()) + r.getCenterX()) * s), (int) ((cell.getYCoordinate(cell.getColumn()) + r.getCenterY()) * s));
        assertSame(cell, f.getSelectedElement());
        assertEquals(r, cell.getBounds());
    }

    /** A box put at the start of a text by the insert-box tool goes back to its place on Undo. */
    @Test
    void insertBoxUndo() throws Exception {
        DocumentFrame f = Editor.newDocument();
        draw(f, "NewRectangle", 100, 100);
        BoxElement box = draw(f, "NewRectangle", 100, 300);
        double left = box.getLeft();
        double top = box.getTop();
        Editor.run("InsBoxMode");
        Editor.drag(f.getCanvas(), 150, 340, 110, 110);
        assertTrue(box.hasContainer());
        Editor.run("Undo");
        assertFalse(box.hasContainer());
        assertEquals(left, box.getLeft(), 0.01);
        assertEquals(top, box.getTop(), 0.01);
    }

    /** Bring forward, lock and rotate by 90 degrees. */
    @Test
    void orderLockRotate() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement low = draw(f, "NewRectangle", 100, 100);
        BoxElement high = draw(f, "NewRectangle", 150, 130);
        select(f, 110, 110);
        Editor.run("UpperBox");
        assertTrue(low.getRow() > high.getRow());
        Editor.run("LockBox");
        assertEquals(3, low.getObjectAttribute("lock"));
        Editor.run("RotateBox90");
        assertEquals(-Math.PI / 2, low.getRotation(), 0.001);
    }

    /** A box linked to a second one brings its text into the second one's article. */
    @Test
    void linkBoxes() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "abc");
        draw(f, "NewRectangle", 100, 300);
        Editor.run("LinkMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 350, Editor.option(0));
        assertEquals(1, f.getDocument().getArticles().size());
        Article a = (Article) f.getDocument().getArticles().get(0);
        assertEquals(2, a.getBoxCount());
        assertEquals("abc", Editor.text(a));
    }

    /** Opacity set in the box properties dialog. */
    @Test
    void properties() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = draw(f, "NewRectangle", 100, 100);
        select(f, 150, 150);
        Editor.run("EDProperties", d -> {
            ((BoxPropertiesDialog) d).opacityCombo.setSelectedItem("50");
            Editor.click(d, "Ok");
        });
        assertEquals(0.5f, box.getAlpha(), 0.001);
    }

    /** A background colour from the menu, then removed. */
    @Test
    void background() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = draw(f, "NewRectangle", 100, 100);
        select(f, 150, 150);
        Editor.item("SetBackgroundColor", null);
        assertNotNull(box.getObjectAttribute("background"));
        Editor.run("UnsetBackground");
        assertNull(box.getObjectAttribute("background"));
    }

    /** A polygon drawn by a drag and a click; on its third vertex a vertex is added, then one removed. */
    @Test
    void polygonVertices() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewPolygon");
        Editor.drag(f.getCanvas(), 100, 100, 300, 300);
        Editor.drag(f.getCanvas(), 100, 300, 100, 300);
        Editor.run("BoxMode");
        PolygonShape p = (PolygonShape) f.getDocument().getAllBoxes().get(0);
        int points = p.getCoords().length;
        Editor.drag(f.getCanvas(), 100, 300, 100, 300);
        Editor.run("AddVertex");
        assertEquals(points + 2, p.getCoords().length);
        Editor.run("RemoveVertex");
        assertEquals(points, p.getCoords().length);
    }
}
