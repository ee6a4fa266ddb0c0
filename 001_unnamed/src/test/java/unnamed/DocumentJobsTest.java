package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs of the File menu (F1..F10). Runs on a display. */
class DocumentJobsTest {

    @Test
    void newDocument() throws Exception {
        DocumentFrame f = Editor.newDocument();
        assertNotNull(f);
        assertEquals(1, f.getDocument().getPageCount());
    }
}
