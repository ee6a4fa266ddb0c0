package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Jobs of the output (O1..O7): export, print and preview of a two-page document. Runs on a display. */
class OutputJobsTest {

    /** O1: File > Export > PDF of a two-page document, read back: pages, trim box, info, demo watermark. */
    @Test
    void exportPdf() throws Exception {
        twoPages();
        File pdf = Editor.temp("out.pdf");
        Editor.run("ExportPDF", d -> {
            ((ExportPDFDialog) d).fileField.setText(pdf.getPath());
            Editor.click(d, "ExportPDFPanel.Export");
        });
        waitFor(() -> window(ExportPDFDialog.class) == null);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertNotNull(reader.getBoxSize(2, "trim"));
        assertEquals("NewDocument.edz", reader.getInfo().get("eDoc.DocName"));
        // demo mode: watermark on every page, printing not allowed
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(2).contains("Demo"));
        assertEquals(0, reader.getPermissions() & PdfWriter.ALLOW_PRINTING);
    }

    /** O1: with encryption on, the PDF opens only with its password. */
    @Test
    void exportPdfWithPassword() throws Exception {
        twoPages();
        File pdf = Editor.temp("secret.pdf");
        Editor.run("ExportPDF", d -> {
            ((ExportPDFDialog) d).fileField.setText(pdf.getPath());
            Editor.find(d, JCheckBox.class, b -> b.getText().equals(Messages2.get("ExportPDFPanel.Encrypt"))).setSelected(true);
            Editor.find(d, JPasswordField.class, p -> true).setText("s3cret");
            Editor.click(d, "ExportPDFPanel.Export");
        });
        waitFor(() -> window(ExportPDFDialog.class) == null);
        assertThrows(Exception.class, () -> new PdfReader(pdf.getPath(), "wrong".getBytes()));
        assertEquals(2, new PdfReader(pdf.getPath(), "s3cret".getBytes()).getNumberOfPages());
    }

    /** O2: File > Preview to PDF writes the proof through a file dialog. */
    @Test
    void previewToPdf() throws Exception {
        twoPages();
        File pdf = Editor.temp("proof.pdf");
        Editor.run("PreviewToPDF", Editor.choose(pdf));
        waitFor(() -> pdf.exists() && window(ProgressDialog.class) == null);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Demo"));
    }

    /** O3: File > Export > PNG writes one picture per page. */
    @Test
    void exportPng() throws Exception {
        assertEquals(2, exportImages("ExportPNG", ExportPngDialog.class, "ExportPNGPanel.Export", "out.png"));
    }

    /** O4: File > Export > JPEG writes one picture per page. */
    @Test
    void exportJpeg() throws Exception {
        assertEquals(2, exportImages("ExportJPEG", ExportJpegDialog.class, "ExportJPEGPanel.Export", "out.jpg"));
    }

    /** O5: File > Export > PostScript writes a two-page PostScript file. */
    @Test
    void exportPostScript() throws Exception {
        twoPages();
        File ps = Editor.temp("out.ps");
        Editor.run("ExportPS", d -> {
            ((ExportPsDialog) d).fileNameField.setText(ps.getPath());
            Editor.click(d, "ExportPSPanel.Export");
        });
        waitFor(() -> window(ExportPsDialog.class) == null);
        String text = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%!PS"));
        assertTrue(text.contains("%%Pages: 2"));
    }

    /** O7: File > Print preview shows the pages rendered, the second one by its page choice. */
    @Test
    void printPreview() throws Exception {
        twoPages();
        Editor.run("PreviewDocument");
        PrintPreviewWindow[] w = new PrintPreviewWindow[1];
        waitFor(() -> (w[0] = window(PrintPreviewWindow.class)) != null);
        SwingUtilities.invokeAndWait(() -> assertEquals(2, w[0].pageCombo.getItemCount()));
        SwingUtilities.invokeAndWait(() -> w[0].pageCombo.setSelectedIndex(1));
        BufferedImage shot = new BufferedImage(w[0].getWidth(), w[0].getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> w[0].paint(shot.createGraphics()));
        assertTrue(colours(shot) > 1);
        SwingUtilities.invokeAndWait(() -> w[0].dispose());
    }

    private static int exportImages(String action, Class<? extends JDialog> type, String button, String name) throws Exception {
        twoPages();
        File file = Editor.temp(name);
        Editor.run(action, d -> {
            Editor.fill(d, file.getPath());
            Editor.click(d, button);
        });
        waitFor(() -> window(type) == null);
        return file.getParentFile().list().length;
    }

    /** A new document with a second page and text on the first. */
    static DocumentFrame twoPages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.run("AddLastPage");
        return f;
    }

    static <T extends Window> T window(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found[0] = w;
                }
            }
        });
        return type.cast(found[0]);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.call(), "timed out");
    }

    private static int colours(BufferedImage image) {
        java.util.Set<Integer> set = new java.util.HashSet<>();
        for (int y = 0; y < image.getHeight(); y += 4) {
            for (int x = 0; x < image.getWidth(); x += 4) {
                set.add(image.getRGB(x, y));
            }
        }
        return set.size();
    }
}
