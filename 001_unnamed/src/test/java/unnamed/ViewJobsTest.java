package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ImageJobsTest.act;
import static unnamed.ImageJobsTest.edt;
import static unnamed.ImageJobsTest.press;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import com.cytenia.edoc.Main;

/** Jobs of the View menu (V1..V8). Runs on a display. */
class ViewJobsTest {

    /** Zoom in and out by a level, auto zoom, and a zoom chosen in the combo. */
    @Test
    void zoom() throws Exception {
        DocumentFrame f = Editor.newDocument();
        ZoomComboBox combo = Editor.find(Editor.frame.getContentPane(), ZoomComboBox.class, c -> true);
        edt(() -> combo.setSelectedItem("100%"));
        assertEquals(1.0, f.getZoom(), 1e-6);
        Editor.run("ZoomIn");
        double in = f.getZoom();
        assertTrue(in > 1.0, "zoomed in");
        Editor.run("ZoomOut");
        assertEquals(1.0, f.getZoom(), 1e-6);
        edt(() -> combo.setSelectedItem("200%"));
        assertEquals(2.0, f.getZoom(), 1e-6);
        int mode = f.getZoomMode();
        Editor.run("ZoomAuto");
        assertNotEquals(mode, f.getZoomMode());
    }

    /** In zoom mode a click zooms in one level at the pointer and a Ctrl-click zooms back out. */
    @Test
    void zoomAtPointer() throws Exception {
        DocumentFrame f = Editor.newDocument();
        ZoomComboBox combo = Editor.find(Editor.frame.getContentPane(), ZoomComboBox.class, c -> true);
        edt(() -> combo.setSelectedItem("100%"));
        Editor.run("ZoomMode");
        Editor.drag(f.getCanvas(), 200, 200, 200, 200);
        assertEquals(1.12, f.getZoom(), 1e-6);
        edt(() -> {
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                f.getCanvas().dispatchEvent(new java.awt.event.MouseEvent(f.getCanvas(), id, 0,
                        java.awt.event.InputEvent.CTRL_DOWN_MASK, 200, 200, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        assertEquals(1.0, f.getZoom(), 1e-6);
    }

    /** Double, simple and continuous page layout, and the cyan plate. */
    @Test
    void layoutModes() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("LayoutDouble");
        assertEquals(2, f.getDocument().getPageSequence().getLayoutMode());
        Editor.run("LayoutSimple");
        assertEquals(0, f.getDocument().getPageSequence().getLayoutMode());
        toggles("LayoutContinous", f::isContinuousMode);
        Editor.run("NewRectangle");
        Editor.drag(f.getCanvas(), 100, 100, 300, 200);
        background(java.awt.Color.blue);
        assertEquals(0x0000ff, pixel(f, 200, 150));
        Editor.run("LayoutCyan");
        assertEquals(0x00ffff, pixel(f, 200, 150));
        Editor.run("LayoutRGB");
        assertEquals(0x0000ff, pixel(f, 200, 150));
    }

    /** Rulers, grid and magnetism switched on and off from the menu. */
    @Test
    void rulersGridMagnet() throws Exception {
        DocumentFrame f = Editor.newDocument();
        toggles("SetHorizontalRule", f::isColumnRulerVisible);
        toggles("SetGrid", () -> Preferences.getBoolean("General.Grid_Y", false));
        toggles("MagnetizeOnGrid", () -> Preferences.getBoolean("General.MagnetBox_Y", false));
    }

    /** Flow window, toolbar, status bar and the expert level's toolbar buttons switched on and off. */
    @Test
    void windowParts() throws Exception {
        DocumentFrame f = Editor.newDocument();
        toggles("SetFlowWindow", f::isFlowWindowVisible);
        toggles("Toolbar1", Editor.frame.getToolBar1()::isVisible);
        toggles("SetStatusBar", Editor.frame.getStatusBar()::isVisible);
        JComponent properties = Editor.find(Editor.frame.getToolBar1(), JComponent.class,
                c -> java.util.Arrays.asList(Editor.frame.findControls("EDProperties")).contains(c));
        toggles("SetUILevel", properties::isVisible);
    }

    /** The white ground of a picture made translucent shows the box colour under it, and opaque again. */
    @Test
    void translucentImages() throws Exception {
        DocumentFrame f = Editor.newDocument();
        ImageJobsTest.pictureBox(f, ImageJobsTest.image("p.png", 8, 8, 0xffffff, 0xff0000));
        background(java.awt.Color.blue);
        assertEquals(0xffffff, pixel(f, 130, 150));
        Editor.run("SetTranslucideImage");
        assertEquals(0x0000ff, pixel(f, 130, 150));
        Editor.run("SetOpaqueImage");
        assertEquals(0xffffff, pixel(f, 130, 150));
    }

    /** The form library (tools window) opens with its images list and the shipped form of the document's model. */
    @Test
    void formLibrary() throws Exception {
        Editor.closeAll();
        Editor.run("OpenModel", Editor.choose(new File(com.cytenia.edoc.MainApp.getDocumentsDir(), "plain-a4.mdz")));
        Editor.run("FormLibrary");
        Window[] tools = new Window[1];
        edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof VisualizerDialog && w.isShowing()) {
                    tools[0] = w;
                }
            }
        });
        assertNotNull(tools[0]);
        assertNotNull(Editor.find((VisualizerDialog) tools[0], ImagePanel.class, p -> true));
        assertNotNull(Editor.find((VisualizerDialog) tools[0], PageDropPanel.class, p -> true));
        // The main window's model list follows the active document too.
        assertNotNull(Editor.find(Editor.frame.getContentPane(), PageDropPanel.class, p -> true));
        edt(tools[0]::dispose);
    }

    /** The swatches exported from the colour chooser, cleared, and imported back. */
    @Test
    void swatchesExportImport() throws Exception {
        Editor.start();
        List<Object> before = new ArrayList<>(com.cytenia.edoc.MainApp.getPreferenceStore().getColors());
        assertFalse(before.isEmpty());
        File file = Editor.temp("colors.xml");
        JDialog[] chooser = new JDialog[1];
        press(act("ColorChooser"), d -> {
            chooser[0] = d;
            ImageJobsTest.later(button(d, Messages2.get("ColorChooserPanel.Export")));
        }, Editor.choose(file));
        assertTrue(file.length() > 0);
        press(() -> {
            button(chooser[0], Messages2.get("ColorChooserPanel.Clear")).doClick();
            assertEquals(0, Editor.find(chooser[0], ColorChooserPanel.class, p -> true).swatchModel.size());
            button(chooser[0], Messages2.get("ColorChooserPanel.Import")).doClick();
        }, Editor.choose(file));
        edt(() -> button(chooser[0], UIManager.getString("OptionPane.okButtonText")).doClick());
        assertEquals(before, com.cytenia.edoc.MainApp.getPreferenceStore().getColors());
    }

    /** The virtual keyboard shows when it is enabled in the preferences. */
    @Test
    void virtualKeyboard() throws Exception {
        Editor.start();
        Editor.run("ShowVKeyboard");
        Thread.sleep(500);
        assertFalse(keyboardShown(), "off by default");
        Preferences.setBoolean("VirtualKeyboard.Enable", true);
        Editor.run("ShowVKeyboard");
        boolean[] shown = new boolean[1];
        for (int i = 0; i < 40 && !shown[0]; i++) {
            Thread.sleep(50);
            shown[0] = keyboardShown();
        }
        edt(() -> com.ZenreNia.jvkbd.Keyboard.keyboard.setVisible(false));
        Preferences.setBoolean("VirtualKeyboard.Enable", false);
        assertTrue(shown[0]);
    }

    private static boolean keyboardShown() throws Exception {
        boolean[] shown = new boolean[1];
        edt(() -> {
            for (Window w : Window.getWindows()) {
                shown[0] |= w instanceof com.ZenreNia.jvkbd.KeyboardDialog && w.isShowing();
            }
        });
        return shown[0];
    }

    /** Runs the action twice: the state it switches flips, then comes back. */
    private static void toggles(String action, BooleanSupplier state) throws Exception {
        boolean before = state.getAsBoolean();
        Editor.run(action);
        assertEquals(!before, state.getAsBoolean(), action);
        Editor.run(action);
        assertEquals(before, state.getAsBoolean(), action);
    }

    /** Box > Background colour, as a colour item of its menu sets it on the selected box. */
    private static void background(java.awt.Color color) throws Exception {
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(Main.getApp().getActionManager().getAction("SetBackgroundColor"));
        item.putClientProperty("REF_OBJECT", new ColorValue(color));
        edt(item::doClick);
    }

    /** The colour the document view paints at this point. */
    private static int pixel(DocumentFrame f, int x, int y) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(f.getCanvas().getWidth(), f.getCanvas().getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        edt(() -> {
            java.awt.Graphics2D g = image.createGraphics();
            f.getCanvas().paint(g);
            g.dispose();
        });
        return image.getRGB(x, y) & 0xffffff;
    }

    private static AbstractButton button(JDialog d, String text) {
        return Editor.find(d, AbstractButton.class, b -> text.equals(b.getText()));
    }
}
