package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RepaintManager;

import org.junit.jupiter.api.Test;

/** Jobs of the Text, Insert and Edit menus on text (T1..T14) and the rules they rest on. Runs on a display. */
class TextJobsTest {

    /** Typing, a typo deleted with backspace, the caret moved left and a letter inserted. */
    @Test
    void typeAndEdit() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "Helo wx\b");
        Editor.key(f.getCanvas(), java.awt.event.KeyEvent.VK_LEFT, 4);
        Editor.type(f.getCanvas(), "l");
        assertEquals("Hello w", Editor.text(a));
    }

    /** A click right of the first line's end puts the caret at that end, not at the end of the text. */
    @Test
    void clickRightOfLineEnd() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "ab\ncd");
        Editor.drag(f.getCanvas(), 280, 105, 280, 105);
        Editor.type(f.getCanvas(), "x");
        assertEquals("abx\rcd", new String(a.getChars()));
    }

    /** An em space, a dot leader and the date from the Insert menu go in at the caret. */
    @Test
    void insertSpecialCharacters() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "ab");
        Editor.run("InsertCadratin");
        Editor.run("InsertDot");
        assertEquals(4, Editor.text(a).length());
        assertEquals('\u0016', a.getItem(2).getCode());
        Editor.item("InsertDateTime", null, d -> {
            Editor.find(d, javax.swing.JList.class, l -> true).setSelectedIndex(2);
            Editor.click(d, "DateTimePanel.Insert");
        });
        assertTrue(Editor.text(a).contains(String.valueOf(java.time.Year.now().getValue())), Editor.text(a));
    }

    /** The page number from the Insert menu is as wide as its digits typed. */
    @Test
    void insertPageNumber() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "1");
        Editor.item("InsertNumPage", null);
        assertTrue(a.getItem(1) instanceof TextRun);
        assertEquals(a.getItem(0).getWidth(), a.getItem(1).getWidth(), 0.01);
        // Pages added before it bring the box to page 10, so the number gets two digits.
        for (int i = 0; i < 9; i++) {
            Editor.run("AddPageBefore");
        }
        assertEquals(2 * a.getItem(0).getWidth(), a.getItem(1).getWidth(), 1);
    }

    /** A text file inserted into the article. */
    @Test
    void insertTextFile() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "x");
        File txt = Editor.temp("t.txt");
        Files.write(txt.toPath(), "from file".getBytes());
        Editor.run("InsertText", Editor.choose(txt));
        assertTrue(Editor.text(a).contains("from file"));
    }

    /** An HTML file whose head names its charset inserted into the article. */
    @Test
    void insertHtmlFileNamingCharset() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "x");
        File html = Editor.temp("t.html");
        Files.write(html.toPath(), ("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"
                + "</head><body>from page</body></html>").getBytes());
        Editor.run("InsertText", Editor.choose(html));
        assertTrue(Editor.text(a).contains("from page"), Editor.text(a));
    }

    /** Bold switched, italic switched and a font size set for the selected box's text. */
    @Test
    void fontOfSelectedBox() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        TextStyle before = a.getItem(1).getStyle();
        Editor.item("FontBold", null);
        Editor.item("FontItalic", null);
        Editor.item("FontSize", "24");
        TextStyle s = a.getItem(1).getStyle();
        assertNotEquals(before.isBold(), s.isBold());
        assertNotEquals(before.isItalic(), s.isItalic());
        assertEquals(24, s.getFontSize(), 0.01);
    }

    /** Bold on the selected box shows at once: the action ends by redrawing the page view. */
    @Test
    void fontChangeRedrawsPage() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "abc");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        boolean[] redrawn = new boolean[1];
        RepaintManager manager = RepaintManager.currentManager(f.getCanvas());
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                redrawn[0] |= c == f.getCanvas();
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        try {
            Editor.item("FontBold", null);
        } finally {
            RepaintManager.setCurrentManager(manager);
        }
        assertTrue(redrawn[0]);
    }

    /** Centred text and a box justified to its bottom. */
    @Test
    void alignment() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Editor.run("AlignCenter");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        double y = a.getItem(1).getYPos();
        Editor.item("SetVerticalJustif", 3);
        assertEquals(2, a.getItem(1).getStyle().getAlignment());
        assertEquals(3, a.getBox(0).getGroupId());
        assertTrue(a.getItem(1).getYPos() > y, "text moved down at once");
    }

    /** The style picked up from 32 pt text is applied to another article. */
    @Test
    void pickUpAndApplyStyle() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Editor.item("FontSize", "32");
        Editor.run("SaveContextTypo");
        Article b = Editor.textBox(f, 100, 300, "def");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 350, 150, 350);
        Editor.item("FontSize", "12");
        Editor.run("ApplyContextTypo");
        assertEquals(32, b.getItem(1).getStyle().getFontSize(), 0.01);
    }

    /** A style added in the style manager, exported to a style sheet, deleted, imported back and applied from the Style menu. */
    @Test
    void styleManager() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Editor.run("StyleManager", d -> Editor.click(d, "StyleManagerPanel.Add"), d -> {
            Editor.fill(d, "Heading");
            Editor.click(d, "Ok");
        });
        TextStyle heading = (TextStyle) com.cytenia.edoc.MainApp.getStyleRegistry().get("Heading");
        assertNotNull(heading);
        StyleManagerDialog manager = Editor.window(StyleManagerDialog.class);
        File sheet = Editor.temp("styles.xml");
        javax.swing.SwingUtilities.invokeLater(() -> Editor.click(manager, "StyleManagerPanel.Export"));
        Editor.answer(Editor.choose(sheet));
        Editor.waitFor(sheet::exists);
        assertTrue(new String(Files.readAllBytes(sheet.toPath()), "UTF-8").contains("Heading"));
        java.util.Map<?, ?> registry = com.cytenia.edoc.MainApp.getStyleRegistry();
        int row = new ArrayList<Object>(registry.values()).indexOf(heading);
        javax.swing.SwingUtilities.invokeLater(() -> {
            manager.table.setRowSelectionInterval(row, row);
            Editor.click(manager, "StyleManagerPanel.Delete");
        });
        Editor.answer(Editor.option(0));
        Editor.waitFor(() -> !registry.containsKey("Heading"));
        javax.swing.SwingUtilities.invokeLater(() -> Editor.click(manager, "StyleManagerPanel.Import"));
        Editor.answer(Editor.choose(sheet));
        Editor.waitFor(() -> registry.containsKey("Heading"));
        heading = (TextStyle) registry.get("Heading");
        javax.swing.SwingUtilities.invokeAndWait(manager::dispose);
        Editor.item("SetStyle", heading);
        assertEquals("Heading", a.getItem(1).getStyle().getText3());
    }

    /** A style whose name holds XML markup characters comes back from an exported style sheet. */
    @Test
    void exportStyleWithMarkupInName() throws Exception {
        Editor.start();
        java.util.Map<Object, Object> registry = com.cytenia.edoc.MainApp.getStyleRegistry();
        TextStyle style = new TextStyle((Article) null);
        style.setText2("Q&A <\"1\">");
        File sheet = Editor.temp("styles.xml");
        javax.swing.SwingUtilities.invokeAndWait(() -> registry.put(style.getText3(), style));
        try {
            assertTrue(StyleExporter.exportStyles(sheet.getPath()));
            javax.swing.SwingUtilities.invokeAndWait(() -> registry.remove(style.getText3()));
            assertTrue(TypoLoader.loadTypos(UnitUtils.toFileUrl(sheet.getPath())));
            assertTrue(registry.containsKey("Q&A <\"1\">"));
        } finally {
            javax.swing.SwingUtilities.invokeAndWait(() -> registry.remove(style.getText3()));
        }
    }

    /** Ok in the style editor keeps a paragraph spacing in points when the top margin is in points too. */
    @Test
    void styleEditorKeepsParagraphSpacing() throws Exception {
        Editor.start();
        TextStyle style = new TextStyle((Article) null);
        style.setText2("Spaced");
        style.setParagraphSpacing(2);
        style.setIndentEnd(12);
        javax.swing.SwingUtilities.invokeAndWait(() -> new TextFormatPanel(style).accept());
        assertEquals(2, style.getParagraphSpacing(), 0.01);
        assertEquals(12, style.getIndentEnd(), 0.01);
    }

    /** A size chosen in the typography dialog of the selected text; a size that is no number, typed after it, leaves it. */
    @Test
    void typographyDialog() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Editor.run("EDProperties", d -> {
            ((ArticleExporter) d).fontSizeCombo.setSelectedItem("10.5");
            ((ArticleExporter) d).fontSizeCombo.setSelectedItem("1O");
            Editor.click(d, "Ok");
        });
        assertEquals(10.5, a.getItem(1).getStyle().getFontSize(), 0.01);
    }

    /** A right recess on the first line takes the recess and the right margin off it, not the left margin. */
    @Test
    void rightRecess() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "aa bb cc dd ee ff gg hh ii jj kk ll mm nn oo pp qq rr ss tt");
        BoxElement box = a.getBox(0);
        double width = box.getRight() - box.getLeft();
        Editor.run("SelectAll");
        Editor.run("EDProperties", d -> {
            ((ArticleExporter) d).fontSizeCombo.setSelectedItem("12");
            List<LengthField> fields = new ArrayList<>();
            Editor.find(d, LengthField.class, t -> !fields.add(t));
            // Left margin a third of the box, right recess 1 pt on one line.
            fields.get(0).setValue(width / 3);
            fields.get(3).setValue(1);
            ((ArticleExporter) d).recessRightSizeCombo.setSelectedItem("1");
            Editor.click(d, "Ok");
        });
        double last = 0;
        for (int i = 0; i < a.getItemCount() && a.getItem(i).getYPos() == a.getItem(0).getYPos(); i++) {
            last = Math.max(last, a.getItem(i).getXPos());
        }
        assertTrue(last > box.getLeft() + width * 2 / 3, String.valueOf(last));
    }

    /** Recess heights chosen in the second unit leave the paragraph spacing, shown in that unit too, and each other as they were. */
    @Test
    void recessHeightKeepsParagraphSpacing() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Object[] spacing = new Object[5];
        Editor.run("EDProperties", d -> {
            ArticleExporter p = (ArticleExporter) d;
            p.paragraphUnitCombo.setSelectedIndex(1);
            p.recessLeftUnitCombo.setSelectedIndex(1);
            p.recessRightUnitCombo.setSelectedIndex(1);
            spacing[0] = p.paragraphSizeCombo.getSelectedItem();
            spacing[1] = p.changes.get("paragraph-size");
            p.recessLeftSizeCombo.setSelectedItem("12");
            p.recessRightSizeCombo.setSelectedItem("14");
            spacing[2] = p.paragraphSizeCombo.getSelectedItem();
            spacing[3] = p.changes.get("paragraph-size");
            spacing[4] = p.recessLeftSizeCombo.getSelectedItem();
            Editor.click(d, "Cancel");
        });
        assertEquals(spacing[0], spacing[2]);
        assertEquals(spacing[1], spacing[3]);
        assertEquals("12", spacing[4]);
    }

    /** Increase indent moves the paragraph's left margin; the box gets text runaround. */
    @Test
    void shiftRightAndRunaround() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        double before = a.getItem(1).getStyle().getMarginLeft();
        Editor.run("SelectAll");
        Editor.run("ShiftRight");
        assertTrue(a.getItem(1).getStyle().getMarginLeft() > before);
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        Editor.run("OutfitBox");
        assertEquals(1, a.getBox(0).getObjectAttribute("outfit"));
    }

    /** Replace all. */
    @Test
    void replaceAll() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "one two one");
        Editor.run("Replace", d -> {
            Editor.fill(d, "one", "three");
            Editor.click(d, "ReplacePanel.ReplaceAll");
        }, Editor.option(0));
        assertEquals("three two three", Editor.text(a));
    }

    /** A misspelt word found by the spelling check and changed, the common words around it passing; one undo takes the change back. */
    @Test
    void checkSpelling() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "the quick brown fox wrold");
        Editor.run("CheckSpell", d -> {
            Editor.find(d, javax.swing.JTextField.class, t -> true).setText("world");
            Editor.find(d, javax.swing.AbstractButton.class, b -> "REPLACE".equals(b.getActionCommand())).doClick();
        });
        assertEquals("the quick brown fox world", Editor.text(a));
        // One undo takes the change back.
        Editor.run("Undo");
        assertEquals("the quick brown fox wrold", Editor.text(a));
    }

    /** With hyphenation allowed, a long word at the end of a line is cut at a hyphen point. */
    @Test
    void hyphenation() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "a uncharacteristically");
        Editor.run("SelectAll");
        Editor.run("EDProperties", d -> {
            ((ArticleExporter) d).fontSizeCombo.setSelectedItem("24");
            Editor.click(d, "Ok");
        });
        assertFalse(hyphenated(a));
        Editor.run("EDProperties", d -> {
            Editor.find(d, javax.swing.JCheckBox.class, c -> c.getText().equals(Messages2.get("TextPanel.AllowCaesura"))).doClick();
            Editor.click(d, "Ok");
        });
        assertTrue(hyphenated(a));
    }

    private static boolean hyphenated(Article a) throws Exception {
        Thread.sleep(200);
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        for (int i = 0; i < a.getItemCount(); i++) {
            if (a.getItem(i).isFlagEight()) {
                return true;
            }
        }
        return false;
    }

    /** The statistics dialog counts the words of the document; the font statistics list its one font. */
    @Test
    void statistics() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "one two three");
        List<String> labels = new ArrayList<>();
        Editor.run("Statistics", d -> {
            Editor.find(d, JLabel.class, l -> !labels.add(l.getText()));
            d.dispose();
        });
        assertEquals("3", labels.get(labels.lastIndexOf(Messages2.get("StatsPanel.Words") + " :") + 4));
        Object[] family = new Object[2];
        Editor.run("FontStats", d -> {
            javax.swing.JTable table = Editor.find(d, javax.swing.JTable.class, t -> true);
            family[0] = table.getRowCount();
            family[1] = table.getValueAt(0, 0);
            d.dispose();
        });
        assertEquals(1, family[0]);
        assertEquals(((Article) f.getDocument().getArticles().get(0)).getItem(0).getStyle().getFont().getFamily(), family[1]);
    }

    /** Undo takes typed text away, redo brings it back. */
    @Test
    void undoRedo() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("Undo");
        assertEquals("ab", Editor.text(a));
        Editor.run("Redo");
        assertEquals("abc", Editor.text(a));
    }

    /** A double-click on a paragraph's last word selects the word without its break, so Cut leaves the paragraphs apart. */
    @Test
    void cutLastWord() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "ab\ncd");
        BoxElement box = a.getBox(0);
        for (int n = 0; n < 2; n++) {
            int x = (int) (box.getXCoordinate(box.getColumn()) + a.getItem(1).getXPos() + 1);
            int y = (int) (box.getYCoordinate(box.getColumn()) + a.getItem(1).getYPos() - 2);
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                    f.getCanvas().dispatchEvent(new java.awt.event.MouseEvent(f.getCanvas(), id, 0, 0, x, y, 2, false, java.awt.event.MouseEvent.BUTTON1));
                }
            });
            Editor.run("Cut");
        }
        // The second double-click lands on the first letter of "cd", a paragraph start.
        assertEquals("\r", new String(a.getChars()));
    }

    /** Select all, copy, paste at the end, then select all and cut. */
    @Test
    void clipboard() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("SelectAll");
        Editor.run("Copy");
        Editor.key(f.getCanvas(), java.awt.event.KeyEvent.VK_END, 1);
        Editor.run("Paste");
        assertEquals("abcabc", Editor.text(a));
        Editor.run("SelectAll");
        Editor.run("Cut");
        assertEquals("", Editor.text(a));
    }
}
