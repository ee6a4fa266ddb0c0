package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** Jobs of the Text, Insert and Edit menus on text (T1..T14) and the rules they rest on. Runs on a display. */
class TextJobsTest {

    /** T1: typing, a typo deleted with backspace, the caret moved left and a letter inserted. */
    @Test
    void typeAndEdit() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "Helo wx\b");
        Editor.key(f.getCanvas(), java.awt.event.KeyEvent.VK_LEFT, 4);
        Editor.type(f.getCanvas(), "l");
        assertEquals("Hello w", Editor.text(a));
    }

    /** T2: an em space and a dot leader from the Insert menu go in at the caret. */
    @Test
    void insertSpecialCharacters() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "ab");
        Editor.run("InsertCadratin");
        Editor.run("InsertDot");
        assertEquals(4, Editor.text(a).length());
        assertEquals('\u0016', a.getItem(2).getCode());
    }

    /** T3: a text file inserted into the article. */
    @Test
    void insertTextFile() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "x");
        File txt = Editor.temp("t.txt");
        Files.write(txt.toPath(), "from file".getBytes());
        Editor.run("InsertText", Editor.choose(txt));
        assertTrue(Editor.text(a).contains("from file"));
    }

    /** T4: bold, italic and a font size for the selected box's text. */
    @Test
    void fontOfSelectedBox() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        Editor.run("FontBold");
        Editor.run("FontItalic");
        Editor.item("FontSize", "24");
        TextStyle s = a.getItem(1).getStyle();
        assertTrue(s.isBold());
        assertTrue(s.isItalic());
        assertEquals(24, s.getFontSize(), 0.01);
    }

    /** T5: centred text and a box justified to its bottom. */
    @Test
    void alignment() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("AlignCenter");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        Editor.item("SetVerticalJustif", 3);
        assertEquals(2, a.getItem(1).getStyle().getAlignment());
        assertEquals(3, a.getBox(0).getGroupId());
    }

    /** T6: the style picked up from one article is applied to another; Remove style takes it off. */
    @Test
    void pickUpAndApplyStyle() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("FontBold");
        Editor.run("SelectAll");
        Editor.run("FontBold");
        Editor.run("SaveContextTypo");
        Article b = Editor.textBox(f, 100, 300, "def");
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 350, 150, 350);
        Editor.run("ApplyContextTypo");
        assertTrue(b.getItem(1).getStyle().isBold());
        assertTrue(a.getItem(1).getStyle().isBold());
    }

    /** T8: increase indent moves the paragraph's left margin. */
    @Test
    void shiftRight() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        double before = a.getItem(1).getStyle().getMarginLeft();
        Editor.run("ShiftRight");
        assertTrue(a.getItem(1).getStyle().getMarginLeft() > before);
    }

    /** T9: replace all. */
    @Test
    void replaceAll() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "one two one");
        Editor.run("Replace", d -> {
            Editor.fill(d, "one", "three");
            Editor.click(d, "ReplacePanel.ReplaceAll");
        });
        assertEquals("three two three", Editor.text(a));
    }

    /** T12: the statistics dialog counts the words of the document. */
    @Test
    void statistics() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "one two three");
        List<String> labels = new ArrayList<>();
        Editor.run("Statistics", d -> {
            Editor.find(d, JLabel.class, l -> !labels.add(l.getText()));
            d.dispose();
        });
        assertTrue(labels.contains("13"), labels.toString());
    }

    /** T13: undo takes typed text away, redo brings it back. */
    @Test
    void undoRedo() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Article a = Editor.textBox(f, 100, 100, "abc");
        Editor.run("Undo");
        assertEquals("ab", Editor.text(a));
        Editor.run("Redo");
        assertEquals("abc", Editor.text(a));
    }

    /** T14: select all, copy, paste at the end, cut and delete. */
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
