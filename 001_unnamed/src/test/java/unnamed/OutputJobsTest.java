/*
 * Drives the editor's output actions on a two-page document and reads back what they write. Each
 * test first calls twoPages, which leaves a saved document with text on page 1 and a blank page 2.
 * It then runs an action through Editor.run, whose callback is handed the open dialog to fill in
 * and confirm, and waits until that dialog is gone. The output is then checked with PdfReader and
 * its text extractor, by counting PostScript page markers, by listing files, or, for the preview,
 * by the set of colours the canvas paints.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Jobs of the output (O1..O7): export, print and preview of a two-page document. Runs on a display. */
class OutputJobsTest {

    /**
     * Runs before every test, so each one starts from whatever state Editor.settle leaves the
     * editor in.
     */
    @BeforeEach
    void settle() throws Exception {
        Editor.settle();
    }

    /** File > Export > PDF of a two-page document, read back: pages, trim box, info, demo watermark. */
    @Test
    void exportPdf() throws Exception {
        twoPages();
        File pdf = Editor.temp("out.pdf");
        // The callback gets the export dialog and writes the target path straight into its file
        // field. Encryption is switched off so that PdfReader can open the result without a
        // password.
        Editor.run("ExportPDF", d -> {
            ((ExportPDFDialog) d).fileField.setText(pdf.getPath());
            check(d, "ExportPDFPanel.AddMetaData", true);
            check(d, "ExportPDFPanel.Encrypt", false);
            Editor.click(d, "ExportPDFPanel.Export");
        });
        // The export counts as finished once its dialog has closed, so the file is read only after
        // that.
        Editor.waitFor(() -> Editor.window(ExportPDFDialog.class) == null);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertNotNull(reader.getBoxSize(2, "trim"));
        // twoPages saved the document, so it has a path, and that path is expected in the PDF info
        // under the key eDoc.DocName.
        assertEquals(Editor.frame.getActiveDocument().getDocument().getPath(), reader.getInfo().get("eDoc.DocName"));
        // demo mode: watermark on every page, printing not allowed
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(2).contains("Demo"));
        // Masking with ALLOW_PRINTING gives 0 only when the print permission bit is clear.
        assertEquals(0, reader.getPermissions() & PdfWriter.ALLOW_PRINTING);
    }

    /** With encryption on, the PDF opens only with its password. */
    @Test
    void exportPdfWithPassword() throws Exception {
        twoPages();
        File pdf = Editor.temp("secret.pdf");
        Editor.run("ExportPDF", d -> {
            ((ExportPDFDialog) d).fileField.setText(pdf.getPath());
            check(d, "ExportPDFPanel.Encrypt", true);
            Editor.find(d, JPasswordField.class, p -> true).setText("s3cret");
            Editor.click(d, "ExportPDFPanel.Export");
        });
        Editor.waitFor(() -> Editor.window(ExportPDFDialog.class) == null);
        // Opening with a wrong password must throw. The right password must open the same file
        // with its 2 pages.
        assertThrows(Exception.class, () -> new PdfReader(pdf.getPath(), "wrong".getBytes()));
        assertEquals(2, new PdfReader(pdf.getPath(), "s3cret".getBytes()).getNumberOfPages());
    }

    /** File > Preview to PDF writes the proof through a file dialog. */
    @Test
    void previewToPdf() throws Exception {
        twoPages();
        File pdf = Editor.temp("proof.pdf");
        Editor.run("PreviewToPDF", Editor.choose(pdf));
        // Waits for both conditions, since the file could exist while the progress dialog is still
        // open.
        Editor.waitFor(() -> pdf.exists() && Editor.window(ProgressDialog.class) == null);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Demo"));
    }

    /** File > Export > PNG writes one picture per page. */
    @Test
    void exportPng() throws Exception {
        // Expects 2 because exportImages counts every entry in the output file's folder, so this
        // holds only while the pages are the only files there.
        assertEquals(2, exportImages("ExportPNG", ExportPngDialog.class, "ExportPNGPanel.", "out.png"));
    }

    /** File > Export > JPEG writes one picture per page. */
    @Test
    void exportJpeg() throws Exception {
        assertEquals(2, exportImages("ExportJPEG", ExportJpegDialog.class, "ExportJPEGPanel.", "out.jpg"));
    }

    /** A resolution that is not a number is refused with its text. */
    @Test
    void exportPngBadResolution() throws Exception {
        twoPages();
        String[] text = new String[1];
        // The first callback fills the export dialog. The second is handed the next dialog, the
        // message box, and keeps its text before disposing of it.
        Editor.run("ExportPNG", d -> {
            // The editable combo box is given "high", which is not a number.
            Editor.find(d, javax.swing.JComboBox.class, c -> c.isEditable()).setSelectedItem("high");
            Editor.click(d, "ExportPNGPanel.Export");
        }, d -> {
            text[0] = String.valueOf(Editor.find(d, javax.swing.JOptionPane.class, p -> true).getMessage());
            d.dispose();
        });
        assertEquals(Messages2.get("ExportPNG.ResolutionNotValid"), text[0]);
        // After the refusal the export dialog is still open, so it is cancelled here on the event
        // thread.
        ExportPngDialog dialog = Editor.window(ExportPngDialog.class);
        SwingUtilities.invokeAndWait(() -> Editor.click(dialog, "Cancel"));
    }

    /** File > Export > PostScript writes a two-page PostScript file. */
    @Test
    void exportPostScript() throws Exception {
        twoPages();
        File ps = Editor.temp("out.ps");
        Editor.run("ExportPS", d -> {
            ((ExportPsDialog) d).fileNameField.setText(ps.getPath());
            Editor.click(d, "ExportPSPanel.Export");
        });
        Editor.waitFor(() -> Editor.window(ExportPsDialog.class) == null);
        String text = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%!PS"));
        // Splitting on the page marker yields one piece more than there are markers, so 2 pages
        // give 3 pieces.
        assertEquals(3, text.split("%%Page: ").length);
    }

    /** A document never saved is offered for export under the name of a new document. */
    @Test
    void exportUnsavedDocument() throws Exception {
        Editor.newDocument();
        Editor.run("ExportPS", d -> {
            // An unsaved document has no file name, so the proposed name is expected to end in
            // "new document.ps".
            assertTrue(((ExportPsDialog) d).fileNameField.getText().endsWith(File.separator + "new document.ps"));
            Editor.click(d, "Cancel");
        });
        Editor.waitFor(() -> Editor.window(ExportPsDialog.class) == null);
    }

    /** File > Print through the print dialog to a printer (here one that writes PostScript to a file). */
    @Test
    void print() throws Exception {
        twoPages();
        File ps = Editor.temp("printed.ps");
        // Takes the first stream factory that turns pageable jobs into PostScript. Its print
        // service writes into the stream opened on the temp file.
        javax.print.StreamPrintService printer = javax.print.StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                javax.print.DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0]
                .getPrintService(new java.io.FileOutputStream(ps));
        // The registered lookup offers this file-writing service as the default and as its only
        // service, so the print dialog's Print button sends the job there.
        javax.print.PrintServiceLookup.registerServiceProvider(new javax.print.PrintServiceLookup() {
            public javax.print.PrintService getDefaultPrintService() {
                return printer;
            }

            public javax.print.PrintService[] getPrintServices(javax.print.DocFlavor f, javax.print.attribute.AttributeSet a) {
                return new javax.print.PrintService[] {printer};
            }

            public javax.print.PrintService[] getPrintServices() {
                return new javax.print.PrintService[] {printer};
            }

            public javax.print.MultiDocPrintService[] getMultiDocPrintServices(javax.print.DocFlavor[] f, javax.print.attribute.AttributeSet a) {
                return new javax.print.MultiDocPrintService[0];
            }
        });
        Editor.run("PrintDocument", d -> Editor.find(d, javax.swing.JButton.class, b -> "Print".equals(b.getText())).doClick());
        // Polls until the PostScript end marker appears, so the page count is taken from a
        // finished file.
        Editor.waitFor(() -> new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1").contains("%%EOF"));
        assertEquals(3, new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1").split("%%Page: ").length);
    }

    /** File > Print preview renders page 1 with its text, then page 2 from the page choice. */
    @Test
    void printPreview() throws Exception {
        twoPages();
        Editor.run("PreviewDocument");
        PrintPreviewWindow[] w = new PrintPreviewWindow[1];
        Editor.waitFor(() -> (w[0] = Editor.window(PrintPreviewWindow.class)) != null);
        ViewerCanvas canvas = Editor.find(w[0], ViewerCanvas.class, c -> true);
        assertEquals(2, w[0].pageCombo.getItemCount());
        // getRGB on a TYPE_INT_RGB image always returns full alpha, so 0xff000000 is black. Black
        // pixels show that the text on page 1 was painted.
        assertTrue(shot(canvas).contains(0xff000000));
        SwingUtilities.invokeAndWait(() -> w[0].pageCombo.setSelectedIndex(1));
        // currentPage counts from 1, so combo index 1 is page 2.
        assertEquals(2, w[0].currentPage);
        java.util.Set<Integer> page2 = shot(canvas);
        // Page 2 has no boxes, so it should paint white and no black.
        assertTrue(page2.contains(0xffffffff) && !page2.contains(0xff000000));
        SwingUtilities.invokeAndWait(w[0]::dispose);
    }

    /**
     * Builds the two-page document and exports it with the given action. keys is the prefix of the
     * dialog's label keys. Returns the number of entries in the folder of the output file.
     */
    private static int exportImages(String action, Class<? extends JDialog> type, String keys, String name) throws Exception {
        twoPages();
        File file = Editor.temp(name);
        Editor.run(action, d -> {
            Editor.fill(d, file.getPath());
            // Zipping is off so that each page is written as a separate picture.
            check(d, keys + "ZipFile", false);
            Editor.click(d, keys + "Export");
        });
        Editor.waitFor(() -> Editor.window(type) == null);
        return file.getParentFile().list().length;
    }

    /** A new document with text on its first page and a second page, saved as a file. */
    static DocumentFrame twoPages() throws Exception {
        // Puts "Hello" on page 1 and then adds a blank second page. Saving gives the document the
        // path that exportPdf expects to find in the PDF info.
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.run("AddLastPage");
        Editor.run("SaveAsDocument", Editor.choose(Editor.temp("two.edz")));
        return f;
    }

    /**
     * Finds the checkbox labelled with the text of key and sets it to on.
     */
    static void check(JDialog d, String key, boolean on) {
        Editor.find(d, JCheckBox.class, b -> b.getText().equals(Messages2.get(key))).setSelected(on);
    }

    /** The colours the component paints. */
    private static java.util.Set<Integer> shot(java.awt.Component c) throws Exception {
        // The image takes the component's current size, so the component must already be laid out.
        // A zero width or height makes the BufferedImage constructor throw.
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Paints on the event thread, where Swing components expect to be painted.
        SwingUtilities.invokeAndWait(() -> c.paint(image.createGraphics()));
        java.util.Set<Integer> set = new java.util.HashSet<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Collects each distinct colour, so the result says which colours appear but not
                // where or how often.
                set.add(image.getRGB(x, y));
            }
        }
        return set;
    }
}
