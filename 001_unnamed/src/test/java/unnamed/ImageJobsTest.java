package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.constants.ExifTagConstants;
import org.apache.sanselan.formats.tiff.constants.TiffFieldTypeConstants;
import org.apache.sanselan.formats.tiff.write.TiffOutputField;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;
import org.junit.jupiter.api.Test;

import com.cytenia.edoc.MainApp;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

/** Jobs of the Image menu and the images panel (I1..I9) and the rules they rest on. Runs on a display. */
class ImageJobsTest {

    /** A PNG loaded into an image box and saved from it as JPEG. */
    @Test
    void loadPngSaveAsJpeg() throws Exception {
        DocumentFrame f = Editor.newDocument();
        File png = image("p.png", 12, 7, 0x3060c0, 0x3060c0);
        BitmapImage content = (BitmapImage) pictureBox(f, png).getContent();
        assertEquals(png.getPath(), content.getPath2());
        assertEquals(0x3060c0, content.loadImage().getRGB(5, 3) & 0xffffff);
        File jpg = new File(png.getParent(), "q.jpg");
        Editor.run("SaveAsImage", Editor.choose(jpg));
        BufferedImage back = ImageIO.read(jpg);
        assertEquals(12, back.getWidth());
        assertEquals(0x60, back.getRGB(5, 3) >> 8 & 0xff, 8);
    }

    /** A picture saved under a name without extension gets its format's one, and the box points at the file written. */
    @Test
    void saveAsImageWithoutExtension() throws Exception {
        DocumentFrame f = Editor.newDocument();
        File png = image("p.png", 12, 7, 0x3060c0, 0x3060c0);
        BitmapImage content = (BitmapImage) pictureBox(f, png).getContent();
        Editor.run("SaveAsImage", Editor.choose(new File(png.getParent(), "copy")));
        File saved = new File(content.getPath2());
        assertTrue(saved.isFile(), saved.getPath());
        assertEquals(0x3060c0, ImageIO.read(saved).getRGB(5, 3) & 0xffffff);
    }

    /** A PDF page placed in an image box as a picture. */
    @Test
    void placePdf() throws Exception {
        DocumentFrame f = Editor.newDocument();
        File pdf = Editor.temp("p.pdf");
        Document d = new Document(new com.lowagie.text.Rectangle(200, 100));
        PdfWriter.getInstance(d, new FileOutputStream(pdf));
        d.open();
        d.add(new Paragraph("PDF"));
        d.close();
        Document3 content = pictureBox(f, pdf).getContent();
        assertTrue(content instanceof PdfImageItem);
        assertTrue(content.isValid());
        assertEquals(2.0, content.getImage().getWidth(null) / (double) content.getImage().getHeight(null), 0.05);
        assertEquals(Messages2.get("EditImage.CannotEdit"), message("EditImage"));
    }

    /** A square picture fitted to cover and to fit a wide box, zoomed, rotated and put back at the origin. */
    @Test
    void fitZoomRotateImage() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = pictureBox(f, image("p.png", 10, 10, 0xff0000, 0xff0000));
        Document3 content = box.getContent();
        double w = box.getBounds().getWidth(), h = box.getBounds().getHeight();
        Editor.run("FitMaxImage");
        assertEquals(w, content.getScaledHeight(), 1);
        Editor.run("FitMinImage");
        assertEquals(h, content.getScaledWidth(), 1);
        double fit = content.getScaleX();
        Editor.run("ZoomInImage");
        assertEquals(fit * 1.05, content.getScaleX(), 1e-6);
        Editor.run("RotateImage90");
        assertEquals(-Math.PI / 2, content.getRotation(), 1e-6);
        Editor.run("PosFreeImage");
        Editor.run("ResetImage");
        assertEquals(0, content.getX(), 1e-6);
        assertEquals(0, content.getY(), 1e-6);
    }

    /**
     * One filter of each group of the image editor (quick buttons, colours, effects, blur)
     * on a picture half dark, half light; undo; OK writes the result into the box.
     */
    @Test
    void editImageFilters() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = pictureBox(f, image("p.png", 8, 8, 0x404040, 0xc0c0c0));
        EditorDialog[] e = new EditorDialog[1];
        press(act("EditImage"), d -> e[0] = (EditorDialog) d);
        EditorDialog dialog = e[0];
        FilterPanel panel = Editor.find(dialog, FilterPanel.class, p -> true);

        int[] before = red(dialog);
        apply(dialog, () -> {
            Editor.find(panel, JButton.class, b -> b.getText().equals(FilterPanel.filters[0].getName())).doClick();
            Editor.find(panel, FloatSliderPanel.class, s -> true).setValue(1.5f);
        });
        int[] bright = red(dialog);
        assertTrue(bright[0] > before[0] && bright[7] > before[7], "brighter");

        apply(dialog, () -> menuItem(panel, 0, "InvertFilter").doClick());
        int[] inverted = red(dialog);
        assertEquals(255 - bright[0], inverted[0], 1);
        assertEquals(255 - bright[7], inverted[7], 1);

        apply(dialog, () -> {
            menuItem(panel, 1, "FlipFilter").doClick();
            Editor.find(panel, JCheckBox.class, c -> c.getText().equals(Messages.getString("Horizontal"))).doClick();
        });
        int[] flipped = red(dialog);
        assertEquals(inverted[0], flipped[7]);
        assertEquals(inverted[7], flipped[0]);

        apply(dialog, () -> menuItem(panel, 2, "GaussianFilter").doClick());
        int[] blurred = red(dialog);
        assertTrue(blurred[3] > flipped[3] && blurred[4] < flipped[4], "edge blurred " + java.util.Arrays.toString(blurred) + java.util.Arrays.toString(flipped));

        edt(tool(dialog, "Undo"));
        assertArrayEquals(flipped, red(dialog));
        edt(tool(dialog, "Redo"));
        assertArrayEquals(blurred, red(dialog));
        edt(tool(dialog, "Undo"));

        edt(() -> Editor.click(dialog, "Ok"));
        BufferedImage result = ((BitmapImage) box.getContent()).loadImage();
        assertEquals(flipped[0], result.getRGB(0, 0) >> 16 & 0xff);
        assertEquals(flipped[7], result.getRGB(7, 0) >> 16 & 0xff);
    }

    /** Red eye, with an area selected, darkens the red half of the picture and leaves the yellow half as it was. */
    @Test
    void redEye() throws Exception {
        DocumentFrame f = Editor.newDocument();
        pictureBox(f, image("p.png", 8, 8, 0xffff00, 0xc01010));
        EditorDialog[] e = new EditorDialog[1];
        press(act("EditImage"), d -> e[0] = (EditorDialog) d);
        EditorDialog dialog = e[0];
        FilterPanel panel = Editor.find(dialog, FilterPanel.class, p -> true);
        apply(dialog, () -> {
            dialog.appContext.getImageState().setSelection(new java.awt.Rectangle(0, 0, 8, 8));
            Editor.find(panel, JButton.class, b -> b.getText().equals(Messages.getString("RedEyeFilter"))).doClick();
        });
        int[] red = red(dialog);
        assertEquals(0x10, red[7]);
        assertEquals(0xff, red[0]);
        edt(() -> Editor.click(dialog, "Ok"));
    }

    /**
     * The editor's info dialog tells the picture's format and size, the loupe switches on,
     * Ctrl+Enter shows the picture full screen, and Cancel leaves the box as it was and stops the
     * filter worker.
     */
    @Test
    void editorInfoLoupePreviewCancel() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = pictureBox(f, image("p.png", 8, 6, 0x404040, 0xc0c0c0));
        Document3 content = box.getContent();
        EditorDialog[] e = new EditorDialog[1];
        press(act("EditImage"), d -> e[0] = (EditorDialog) d);
        EditorDialog dialog = e[0];
        List<String> info = new ArrayList<>();
        press(() -> tool(dialog, "ShowInfo").run(), d -> {
            Editor.find(d, javax.swing.JTextField.class, t -> !info.add(t.getText()));
            d.dispose();
        });
        assertTrue(info.contains("png"), info.toString());
        assertTrue(info.contains("8x6 pixels"), info.toString());
        edt(tool(dialog, "Loupe"));
        assertEquals(1, dialog.appContext.getZoomModel().getGrid());
        assertTrue(Editor.find(dialog, javax.swing.JToggleButton.class,
                b -> b.getAction() == dialog.appContext.getView().getAction("Loupe")).isSelected());
        edt(() -> dialog.getCanvas().dispatchEvent(new java.awt.event.KeyEvent(dialog.getCanvas(), java.awt.event.KeyEvent.KEY_PRESSED,
                0, java.awt.event.KeyEvent.CTRL_DOWN_MASK, java.awt.event.KeyEvent.VK_ENTER, '\n')));
        Window[] viewer = new Window[1];
        edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof ImageViewer && w.isShowing()) {
                    viewer[0] = w;
                }
            }
        });
        assertNotNull(viewer[0]);
        edt(viewer[0]::dispose);
        edt(() -> Editor.find(dialog, JButton.class, b -> b.isShowing() && Messages2.get("Cancel").equals(b.getText())).doClick());
        assertFalse(dialog.isShowing());
        assertSame(content, box.getContent());
        boolean worker = true;
        for (int i = 0; i < 40 && worker; i++) {
            Thread.sleep(50);
            worker = Thread.getAllStackTraces().values().stream().anyMatch(t -> java.util.Arrays.stream(t)
                    .anyMatch(s -> s.getClassName().equals("unnamed.FilterPanel") && s.getMethodName().equals("run")));
        }
        assertFalse(worker, "filter worker still running after the editor closed");
    }

    /** A protected image (marked as a model marks it) is neither replaced nor edited. */
    @Test
    void protectedImageStays() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = pictureBox(f, image("p.png", 8, 8, 0, 0));
        Document3 content = box.getContent();
        content.setAttribute("delete", 1);
        assertEquals(Messages2.get("LoadImage.ImageProtected"), message("LoadImage"));
        assertEquals(Messages2.get("EditImage.ImageProtected"), message("EditImage"));
        assertSame(content, box.getContent());
    }

    /** I1 rests on: a file that is no image leaves the box empty and says so. */
    @Test
    void unreadableImageRefused() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewRectangleImg");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        File bad = Editor.temp("bad.png");
        Files.write(bad.toPath(), "no image".getBytes());
        String[] message = new String[1];
        press(act("LoadImage"), Editor.choose(bad), d -> {
            message[0] = String.valueOf(Editor.find(d, javax.swing.JOptionPane.class, p -> true).getMessage());
            d.dispose();
        });
        assertEquals(Messages2.get("LoadImage.NotAValidImageFile"), message[0]);
        assertNull(f.getSelectedElement().getContent());
    }

    /**
     * The images panel of the main window changed to a folder lists its pictures, with the
     * EXIF date of a photo, shows one full screen, and imports them all into the empty image boxes
     * in page order.
     */
    @Test
    void imagesPanelFolderAndImportAll() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement[] boxes = new BoxElement[2];
        for (int i = 0; i < 2; i++) {
            Editor.run("NewRectangleImg");
            Editor.drag(f.getCanvas(), 100, 100 + 150 * i, 300, 200 + 150 * i);
            boxes[i] = f.getSelectedElement();
        }
        File a = image("a.png", 8, 8, 0xff0000, 0xff0000);
        File b = new File(a.getParentFile(), "b.jpg");
        long exifDate = exifDated(image("p.jpg", 8, 8, 0xff, 0xff), b);
        ImagePanel panel = folder(a.getParentFile());
        FileListModel model = panel.imageTable.getModel();
        assertEquals(2, model.getCount());
        for (int i = 0; i < 2; i++) {
            if (model.getEntry(i).getFile().equals(b)) {
                assertEquals(exifDate, model.getEntry(i).getLastModified());
            }
        }
        edt(() -> {
            panel.imageTable.selectIndices(new int[] { 1 });
            button(panel, "FullscreenImage").doClick();
        });
        ViewerWindow viewer = call(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof ViewerWindow && w.isShowing()) {
                    return (ViewerWindow) w;
                }
            }
            return null;
        });
        assertEquals(ImageIO.read(model.getFile(1)).getRGB(0, 0), viewer.image.getRGB(0, 0));
        edt(viewer::dispose);
        press(() -> button(panel, "ImportAllImages").doClick(),
                d -> button(d, UIManager.getString("OptionPane.yesButtonText")).doClick());
        for (int i = 0; i < 100 && boxes[1].getContent() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(model.getFile(0).getPath(), boxes[0].getContent().getPath2());
        assertEquals(model.getFile(1).getPath(), boxes[1].getContent().getPath2());
    }

    /** A thumbnail dragged from the images panel and dropped on an empty image box fills it. */
    @Test
    void dragThumbnailIntoBox() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewRectangleImg");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        BoxElement box = f.getSelectedElement();
        File a = image("a.png", 8, 8, 0xff0000, 0xff0000);
        ImagePanel panel = folder(a.getParentFile());
        edt(() -> {
            panel.imageTable.selectIndices(new int[] { 0 });
            javax.swing.JComponent list = (javax.swing.JComponent) Editor.find(panel.imageTable, ThumbnailHost.class, h -> ((java.awt.Component) h).isShowing());
            java.awt.datatransfer.Transferable t = ((FileExportHandler) list.getTransferHandler()).createTransferable(list);
            assertTrue(f.getCanvas().getTransferHandler().importData(f.getCanvas(), t));
        });
        assertEquals(a.getPath(), box.getContent().getPath2());
    }

    /** I5 rests on: an empty folder lists nothing and imports nothing. */
    @Test
    void emptyFolder() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("NewRectangleImg");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        ImagePanel panel = folder(Files.createTempDirectory("empty").toFile());
        assertEquals(0, panel.imageTable.getModel().getCount());
        edt(() -> button(panel, "ImportAllImages").doClick());
        assertNull(f.getSelectedElement().getContent());
    }

    /** A negative mask chosen for an image box in its properties, from a PNG file and from a JPEG file. */
    @Test
    void chooseMask() throws Exception {
        for (String name : new String[] { "m.png", "m.jpg" }) {
            DocumentFrame f = Editor.newDocument();
            BoxElement box = pictureBox(f, image("p.png", 8, 8, 0xff0000, 0xff0000));
            File mask = image(name, 16, 16, 0, 0xffffff);
            JDialog[] dialogs = new JDialog[2];
            press(act("EDProperties"), d -> {
                dialogs[0] = d;
                ((BoxPropertiesDialog) d).maskTypeCombo.setSelectedIndex(1);
                later(button(d, Messages2.get("BoxPanel.BrowseNegativeMasks")));
            }, d -> dialogs[1] = d);
            MaskDialog chooser = (MaskDialog) dialogs[1];
            pick(chooser.pathField, chooser.preview, mask.getParentFile());
            edt(() -> Editor.click(chooser, "Ok"));
            edt(() -> Editor.click(dialogs[0], "Ok"));
            assertNotNull(box.getTextStyle(), name);
            assertEquals(0, box.getTextStyle().getThreshold());
            assertEquals(mask.getName(), new File(box.getTextStyle().getPath()).getName());
        }
    }

    /** A picture under the stencil or the frame mask keeps its transparency in the PDF export with compressed images. */
    @Test
    void maskedPictureToPdf() throws Exception {
        BoxElement box = pictureBox(Editor.newDocument(), image("p.png", 8, 8, 0xff0000, 0xff0000));
        String[] masks = { MainApp.stencilMaskDir + "disc.png", MainApp.frameMaskDir + "border.png" };
        for (int threshold = 0; threshold < 2; threshold++) {
            box.setTextStyle(MaskImage.fromFile(new File(masks[threshold]), threshold));
            File pdf = Editor.temp("masked.pdf");
            Editor.run("ExportPDF", d -> {
                ((ExportPDFDialog) d).fileField.setText(pdf.getPath());
                Editor.click(d, "ExportPDFPanel.Export");
            });
            Editor.waitFor(() -> Editor.window(ExportPDFDialog.class) == null);
            PdfReader reader = new PdfReader(pdf.getPath());
            assertTrue(IntStream.range(1, reader.getXrefSize()).mapToObj(reader::getPdfObject)
                    .anyMatch(o -> o instanceof PRStream && ((PRStream) o).get(PdfName.SMASK) != null));
        }
    }

    /** A texture chosen as the fill of a box in its properties. */
    @Test
    void chooseTexture() throws Exception {
        DocumentFrame f = Editor.newDocument();
        BoxElement box = pictureBox(f, image("p.png", 8, 8, 0xff0000, 0xff0000));
        File texture = image("t.png", 6, 4, 0x00ff00, 0x0000ff);
        JDialog[] dialogs = new JDialog[2];
        press(act("EDProperties"), d -> {
            dialogs[0] = d;
            ((BoxPropertiesDialog) d).fillTypeCombo.setSelectedIndex(3);
            later(button(d, Messages2.get("BoxPanel.BrowseTextures")));
        }, d -> dialogs[1] = d);
        TexturePanel chooser = (TexturePanel) dialogs[1];
        pick(chooser.pathField, chooser.textureView, texture.getParentFile());
        edt(() -> Editor.click(chooser, "Ok"));
        edt(() -> Editor.click(dialogs[0], "Ok"));
        assertTrue(box.getImage() instanceof TexturedFill);
        BufferedImage t = ((TexturedFill) box.getImage()).getTexturePaint().getImage();
        assertEquals(6, t.getWidth());
        assertEquals(0x0000ff, t.getRGB(5, 0) & 0xffffff);
    }

    // ---- helpers

    /** Draws an image box and loads the file into it from Image > Load image; returns the box. */
    static BoxElement pictureBox(DocumentFrame f, File file) throws Exception {
        Editor.run("NewRectangleImg");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        Editor.run("LoadImage", Editor.choose(file));
        return f.getSelectedElement();
    }

    /** Types the folder into the chooser's path field with Enter, waits for its list and picks the first file. */
    private static void pick(javax.swing.JTextField path, FileList list, File dir) throws Exception {
        edt(() -> {
            path.setText(dir.getPath());
            path.postActionEvent();
        });
        for (int i = 0; i < 100 && call(() -> list.getModel().getCount()) == 0; i++) {
            Thread.sleep(50);
        }
        edt(() -> list.selectIndices(new int[] { 0 }));
    }

    /** Changes the folder of the main window's images panel in its folder dialog and waits for the list. */
    private static ImagePanel folder(File dir) throws Exception {
        ImagePanel panel = call(() -> Editor.find(Editor.frame.getContentPane(), ImagePanel.class, p -> true));
        press(() -> button(panel, "DirImage").doClick(), d -> {
            Editor.find(d, DirectoryTree.class, t -> true).setSelectedDirectory(dir);
            Editor.click(d, "Ok");
        });
        int n = dir.list().length;
        for (int i = 0; i < 100 && call(() -> panel.imageTable.getModel().getCount()) < n; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        return panel;
    }

    /** Copies the JPEG with an EXIF original date added; returns that date. */
    private static long exifDated(File jpg, File to) throws Exception {
        TiffOutputSet set = new TiffOutputSet();
        byte[] text = "2001:02:03 04:05:06\0".getBytes("US-ASCII");
        set.getOrCreateExifDirectory().add(new TiffOutputField(ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL,
                TiffFieldTypeConstants.FIELD_TYPE_ASCII, text.length, text));
        try (FileOutputStream out = new FileOutputStream(to)) {
            new ExifRewriter().updateExifMetadataLossless(jpg, out, set);
        }
        return new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2001:02:03 04:05:06").getTime();
    }

    /** The button of this action command, or of this text. */
    static AbstractButton button(java.awt.Container c, String name) {
        return Editor.find(c, AbstractButton.class, b -> name.equals(b.getActionCommand()) || name.equals(b.getText()));
    }

    /** A new picture file, its left half in one colour and its right half in another. */
    static File image(String name, int w, int h, int left, int right) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, x < w / 2 ? left : right);
            }
        }
        File file = Editor.temp(name);
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file);
        return file;
    }

    /** The red values of the first row of the image being edited. */
    private static int[] red(EditorDialog dialog) {
        BufferedImage image = dialog.appContext.getImageState().getCurrentImage().getImage();
        int[] red = new int[image.getWidth()];
        for (int x = 0; x < red.length; x++) {
            red[x] = image.getRGB(x, 0) >> 16 & 0xff;
        }
        return red;
    }

    /** Does the steps on the event thread and waits until the editor shows other pixels. */
    private static void apply(EditorDialog dialog, Runnable steps) throws Exception {
        int[] old = call(() -> red(dialog));
        edt(steps);
        for (int i = 0; i < 100 && java.util.Arrays.equals(old, call(() -> red(dialog))); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        edt(() -> { });
    }

    /** The editor tool of this name, as its toolbar button runs it. */
    private static Runnable tool(EditorDialog dialog, String name) {
        return () -> dialog.appContext.getView().getAction(name).actionPerformed(new ActionEvent(dialog, 0, name));
    }

    private static JMenuItem menuItem(FilterPanel panel, int menu, String key) {
        FilterMenuButton button = Editor.find(panel, FilterMenuButton.class, b -> true);
        JMenu m = (JMenu) button.popupMenu.getComponent(menu);
        for (int i = 0; i < m.getItemCount(); i++) {
            if (m.getItem(i).getText().equals(Messages.getString(key))) {
                return m.getItem(i);
            }
        }
        throw new AssertionError(key);
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T call(Callable<T> c) throws Exception {
        Object[] o = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                o[0] = c.call();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) o[0];
        return t;
    }

    /**
     * Presses (later, on the event thread); each dialog that opens next is handed, on the event
     * thread, to the next answer. An answer that opens a further dialog presses its button later.
     */
    @SafeVarargs
    static void press(Runnable press, Consumer<JDialog>... answers) throws Exception {
        Editor.start();
        Set<Window> seen = new HashSet<>();
        edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    seen.add(w);
                }
            }
        });
        SwingUtilities.invokeLater(press);
        for (Consumer<JDialog> answer : answers) {
            JDialog[] dialog = new JDialog[1];
            for (int i = 0; i < 200 && dialog[0] == null; i++) {
                Thread.sleep(50);
                edt(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && !seen.contains(w)) {
                            dialog[0] = (JDialog) w;
                        }
                    }
                });
            }
            if (dialog[0] == null) {
                throw new AssertionError("no dialog opened for answer " + java.util.Arrays.asList(answers).indexOf(answer));
            }
            seen.add(dialog[0]);
            edt(() -> answer.accept(dialog[0]));
        }
        edt(() -> { });
    }

    /** Runs the action and returns the text of the message it shows, closing it. */
    static String message(String action) throws Exception {
        String[] text = new String[1];
        press(act(action), d -> {
            text[0] = String.valueOf(Editor.find(d, javax.swing.JOptionPane.class, p -> true).getMessage());
            d.dispose();
        });
        return text[0];
    }

    /** The action registered under this name, performed as its menu item does. */
    static Runnable act(String name) {
        return () -> com.cytenia.edoc.Main.getApp().getActionManager().getAction(name)
                .actionPerformed(new ActionEvent(Editor.frame, ActionEvent.ACTION_PERFORMED, name));
    }

    static void later(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }
}
