package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Jobs of the File menu (F1..F10) and the file rules they rest on. Runs on a display. */
class DocumentJobsTest {

    /** F1, F3, F6, F10: new document with an article and a picture, saved, closed and opened again. */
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
}
