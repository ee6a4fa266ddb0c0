package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs of the File menu (F1..F10) and the file rules they rest on. Runs on a display. */
class DocumentJobsTest {

    @BeforeEach
    void closeAll() throws Exception {
        Editor.closeAll();
    }

    /** New document with an article and a picture, saved, closed and opened again. */
    @Test
    void saveCloseOpenEdz() throws Exception {
        roundTrip("d.edz");
    }

    @Test
    void saveCloseOpenEdc() throws Exception {
        roundTrip("d.edc");
    }

    private void roundTrip(String name) throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.pictureBox(f, 100, 300);
        File file = Editor.temp(name);
        Editor.run("SaveAsDocument", Editor.choose(file));
        int open = Editor.frame.getDocumentFrames().length;
        Editor.run("CloseDocument");
        assertEquals(open - 1, Editor.frame.getDocumentFrames().length);
        Editor.run("OpenDocument", Editor.choose(file));
        Document2 d = Editor.waitForDocument(file).getDocument();
        assertEquals(2, d.getAllBoxes().size());
        assertEquals("Hello", Editor.text((Article) d.getTextBoxes().stream().map(b -> ((BoxElement) b).getItemList()).findFirst().get()));
        BitmapImage image = (BitmapImage) d.getImages().get(0);
        assertEquals(12, image.loadImage().getWidth());
    }

    /** An opened document's frame is titled with its file; opening the file again asks and, on No, adds no frame. */
    @Test
    void openTwice() throws Exception {
        Editor.newDocument();
        File file = Editor.temp("d.edz");
        Editor.run("SaveAsDocument", Editor.choose(file));
        Editor.run("CloseDocument");
        Editor.run("OpenDocument", Editor.choose(file));
        assertEquals(file.getPath(), Editor.waitForDocument(file).getTitle());
        Editor.run("OpenDocument", Editor.choose(file), Editor.option(1));
        assertEquals(1, Editor.frame.getDocumentFrames().length);
    }

    /** A saved document changed only by a border colour asks to be saved on Close. */
    @Test
    void closeAsksAfterBorderColour() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewRectangle");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        Editor.run("SaveAsDocument", Editor.choose(Editor.temp("d.edz")));
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(com.cytenia.edoc.Main.getApp().getActionManager().getAction("SetBorderColor"));
        item.putClientProperty("REF_OBJECT", new ColorValue(java.awt.Color.red));
        javax.swing.SwingUtilities.invokeAndWait(item::doClick);
        Editor.run("CloseDocument", Editor.option(1));
        assertEquals(0, Editor.frame.getDocumentFrames().length);
    }

    /** Save all writes the changes of an open document to its file. */
    @Test
    void saveAll() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        File file = Editor.temp("d.edz");
        Editor.run("SaveAsDocument", Editor.choose(file));
        Editor.type(f.getCanvas(), "!");
        Editor.run("SaveAllDocument");
        Article a = (Article) EdzReader.read(file.getPath()).getArticles().get(0);
        assertEquals("Hello!", Editor.text(a));
    }

    /** A save with no user name set is recorded in the history as "Unknown". */
    @Test
    void historyWithoutUserName() throws Exception {
        Preferences.remove("User.FirstName");
        Preferences.remove("User.LastName");
        DocumentFrame f = Editor.newDocument();
        Editor.run("SaveAsDocument", Editor.choose(Editor.temp("d.edz")));
        assertEquals("Unknown", ((TripleTextElement) f.getDocument().getHistory().getEntries().getLast()).getFirstText());
    }

    /** The selected article saved on its own, then merged into a new document. */
    @Test
    void saveArticleAndMerge() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.pictureBox(f, 100, 300);
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        File file = Editor.temp("a.edz");
        Editor.run("SaveArticle", Editor.choose(file));
        assertEquals(1, EdzReader.read(file.getPath()).getArticles().size());
        f = Editor.newDocument();
        Editor.run("MergeDocument", Editor.choose(file));
        assertEquals(1, f.getDocument().getArticles().size());
        assertEquals("Hello", Editor.text((Article) f.getDocument().getArticles().get(0)));
    }

    /** After the selected article is saved on its own, Save writes the document to its own file again. */
    @Test
    void saveAfterSaveArticle() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        File doc = Editor.temp("d.edz");
        Editor.run("SaveAsDocument", Editor.choose(doc));
        Editor.run("BoxMode");
        Editor.drag(f.getCanvas(), 150, 150, 150, 150);
        File article = Editor.temp("a.edz");
        Editor.run("SaveArticle", Editor.choose(article));
        Editor.textBox(f, 100, 300, "World");
        Editor.run("SaveDocument");
        assertEquals(2, EdzReader.read(doc.getPath()).getArticles().size());
        assertEquals(1, EdzReader.read(article.getPath()).getArticles().size());
    }

    /** A document saved as a model opens as a new untitled document with the model's content, its window titled with the new path. */
    @Test
    void openModel() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Model");
        File model = Editor.temp("m.mdz");
        Editor.run("SaveAsDocument", Editor.choose(model));
        Editor.run("OpenModel", Editor.choose(model));
        Document2 d = Editor.frame.getActiveDocument().getDocument();
        assertNotEquals(model.getPath(), d.getPath());
        assertEquals(d.getPath(), Editor.frame.getActiveDocument().getTitle());
        assertEquals("Model", Editor.text((Article) d.getArticles().get(0)));
    }

    /** Title and author typed into the document properties. */
    @Test
    void documentProperties() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("DocumentProperties", d -> {
            java.util.List<KeyboardTextField> fields = new java.util.ArrayList<>();
            Editor.find(d, KeyboardTextField.class, t -> !fields.add(t));
            fields.get(0).setText("My title");
            fields.get(1).setText("Me");
            Editor.click(d, "Ok");
        });
        assertEquals("My title", f.getDocument().getTitle());
        assertEquals("Me", f.getDocument().getAuthor());
    }

    /** An .edc whose picture file has gone still opens, with its boxes and text. */
    @Test
    void missingPictureFile() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.pictureBox(f, 100, 300);
        File picture = ((BitmapImage) f.getDocument().getImages().get(0)).getSourceFile();
        File file = Editor.temp("d.edc");
        Editor.run("SaveAsDocument", Editor.choose(file));
        Editor.run("CloseDocument");
        assertTrue(picture.delete());
        Editor.run("OpenDocument", Editor.choose(file));
        Document2 d = Editor.waitForDocument(file).getDocument();
        assertEquals(2, d.getAllBoxes().size());
        assertEquals("Hello", Editor.text((Article) d.getTextBoxes().stream().map(b -> ((BoxElement) b).getItemList()).findFirst().get()));
    }

    /** An element the program does not know is skipped with its content; the rest of the file loads. */
    @Test
    void unknownElement() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        File file = Editor.temp("d.edc");
        Editor.run("SaveAsDocument", Editor.choose(file));
        String xml = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(xml.contains("Hello"));
        xml = xml.replace("Hello", "Hel<gadget size=\"2\">xyz</gadget>lo");
        java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));
        Editor.run("CloseDocument");
        Editor.run("OpenDocument", Editor.choose(file));
        Document2 d = Editor.waitForDocument(file).getDocument();
        assertEquals("Hello", Editor.text((Article) d.getArticles().get(0)));
    }

    /** The wizard makes a new album document from the shipped album model; the images panel shows the pictures folder chosen in it. */
    @Test
    void newDocumentWizard() throws Exception {
        File picture = ImageJobsTest.image("a.png", 8, 8, 0xff0000, 0xff0000);
        Editor.run("OpenWizard", d -> {
            WizardDialog w = (WizardDialog) d;
            w.nextButton.doClick();
            w.nextButton.doClick();
            Editor.find(w, DirectoryTree.class, t -> true).setSelectedDirectory(picture.getParentFile());
            w.nextButton.doClick();
            w.finishButton.doClick();
        });
        Editor.waitFor(() -> Editor.frame.getActiveDocument() != null);
        Document2 d = Editor.frame.getActiveDocument().getDocument();
        assertEquals("Plain A4", d.getName());
        assertEquals(2, d.getAllBoxes().size());
        FileList images = Editor.find(Editor.frame.getContentPane(), ImagePanel.class, p -> true).imageTable;
        Editor.waitFor(() -> images.getModel().getCount() > 0);
        assertEquals(picture, images.getModel().getFile(0));
    }

    /** Copying a document onto the shipped compatible model gives a new document of that model with the document's text, its window titled with its path. */
    @Test
    void copyToModel() throws Exception {
        DocumentFrame f = Editor.newDocument();
        f.getDocument().setCompatibleCode("boo-a4");
        Editor.textBox(f, 100, 100, "Mine");
        Editor.run("CopyToModel", d -> {
            Editor.find(d, javax.swing.JList.class, l -> true).setSelectedIndex(0);
            Editor.fill(d, "copy");
            Editor.click(d, "Ok");
        }, Editor.option(1));
        Editor.waitFor(() -> Editor.frame.getActiveDocument() != f);
        Document2 d = Editor.frame.getActiveDocument().getDocument();
        assertTrue(d.getPath().endsWith("copy.edz"), d.getPath());
        assertEquals(d.getPath(), Editor.frame.getActiveDocument().getTitle());
        StringBuilder text = new StringBuilder();
        for (Object a : d.getArticles()) {
            text.append(Editor.text((Article) a));
        }
        assertTrue(text.toString().contains("Mine"), text.toString());
    }

    /** Copy to models with no name says the name is not valid and copies nothing. */
    @Test
    void copyToModelEmptyName() throws Exception {
        DocumentFrame f = Editor.newDocument();
        f.getDocument().setCompatibleCode("boo-a4");
        javax.swing.JDialog[] copy = new javax.swing.JDialog[1];
        Object[] message = new Object[1];
        Editor.run("CopyToModel", d -> {
            copy[0] = d;
            Editor.find(d, javax.swing.JList.class, l -> true).setSelectedIndex(0);
            Editor.click(d, "Ok");
        }, d -> {
            javax.swing.JOptionPane pane = Editor.find(d, javax.swing.JOptionPane.class, p -> true);
            message[0] = pane.getMessage();
            pane.setValue(javax.swing.JOptionPane.CANCEL_OPTION);
        });
        javax.swing.SwingUtilities.invokeAndWait(copy[0]::dispose);
        assertEquals(Messages2.get("OpenWizardPanel.InvalidName"), message[0]);
        assertSame(f, Editor.frame.getActiveDocument());
    }
}
