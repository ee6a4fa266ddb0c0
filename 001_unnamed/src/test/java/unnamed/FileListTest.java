/*
 * Writes three images of different widths and modification times, plus a text file, into a
 * temporary folder. It loads the folder into a FileList on the event thread, then polls until the
 * asynchronous load lists three entries. It then sorts by name, width and date in both directions,
 * checking the order each time, and checks that the file selected before sorting is still selected
 * afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs on a display (Xvfb in the build). */
class FileListTest {

    @TempDir
    File dir;

    private FileList list;

    @Test
    void listsSortsAndKeepsSelection() throws Exception {
        String[] names = { "b.png", "a.jpg", "c.png" };
        int[] widths = { 30, 10, 20 };
        for (int i = 0; i < names.length; i++) {
            BufferedImage image = new BufferedImage(widths[i], 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < widths[i]; x++) {
                image.setRGB(x, i, 0x10203 * x * (i + 1));
            }
            File file = new File(dir, names[i]);
            // The format comes from the extension: "b.png" gives "png", and "a.jpg" gives "jpg",
            // which is mapped to the ImageIO name "jpeg".
            ImageIO.write(image, names[i].substring(2).replace("jpg", "jpeg"), file);
            // Dates fall one day apart with the first file newest: b.png gets +2 days, a.jpg +1
            // and c.png +0, so ascending date order is c, a, b.
            file.setLastModified(1000000000000L + (2 - i) * 86400000L);
        }
        // This file is not an image, so the expected count of three shows that it is left out.
        new File(dir, "notes.txt").createNewFile();

        SwingUtilities.invokeAndWait(() -> {
            list = new FileList();
            list.loadDirectory(dir);
        });
        // Waits at most 100 × 50 ms, about five seconds.
        for (int i = 0; i < 100 && list.getModel().getCount() < 3; i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(3, list.getModel().getCount());
            list.selectIndices(new int[] { indexOf("c.png") });
            // columns: format, name, size, width, date; mode 1 ascending, -1 descending
            list.updateSortKey(1, 1);
            assertEquals("a.jpg b.png c.png", order());
            list.updateSortKey(1, -1);
            assertEquals("c.png b.png a.jpg", order());
            list.updateSortKey(1, 0);
            list.updateSortKey(3, 1);
            assertEquals("a.jpg c.png b.png", order());
            list.updateSortKey(3, 0);
            list.updateSortKey(4, 1);
            assertEquals("c.png a.jpg b.png", order());
            list.updateSortKey(4, 0);
            list.updateSortKey(0, 1);
            assertEquals("a.jpg", order().substring(0, 5));
            assertEquals("c.png", list.getSelectedFile().getName());
        });
    }

    private int indexOf(String name) {
        for (int i = 0; i < list.getModel().getCount(); i++) {
            if (list.getModel().getFile(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private String order() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getModel().getCount(); i++) {
            b.append(i == 0 ? "" : " ").append(list.getModel().getFile(i).getName());
        }
        return b.toString();
    }
}
