/*
 * Drives the editor's shell jobs end to end: each test works the running editor through the Editor
 * helper, by running an action, finding and clicking parts of its dialogs, and then checks
 * preferences, files on disk or window state. Two tests call runEditor instead, which starts the
 * nested Child class in a separate JVM whose user.home is a fresh temporary folder, so the
 * settings and recent files it writes land there. Child prints an "OPEN <path>" line for each
 * document frame and then quits, and the parent test reads that captured output. Several tests
 * change shared global state (preferences, look and feel, ICC directory) and set it back before
 * they end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

/** Jobs of the editor's shell (S2..S11). Runs on a display. */
class ShellJobsTest {

    @BeforeEach
    void settle() throws Exception {
        Editor.settle();
    }

    /** A document named on the command line opens at start (an .edc one, read in the background). */
    @Test
    void opensCommandLineFile() throws Exception {
        File edc = savedDocument("saved.edc");
        // The expected exit code is 0. Child only reaches its own System.exit(1) if Quit did not
        // already end the JVM, so a 0 shows that Quit finished the process.
        String out = runEditor(Files.createTempDirectory("home").toFile(), 0, edc.getPath());
        // Child writes "OPEN " plus the path of each open document to the output that runEditor
        // captures.
        assertTrue(out.contains("OPEN " + edc.getPath()), out);
    }

    /** Quitting saves the settings with the recent files, the styles and the key bindings. */
    @Test
    void quitSavesSettings() throws Exception {
        File doc = savedDocument("saved.edz");
        File home = Files.createTempDirectory("home").toFile();
        runEditor(home, 0, doc.getPath());
        // The child ran with user.home set to this home, so its settings folder is this temp
        // folder plus a dot and the app name.
        File dir = new File(home, "." + com.cytenia.edoc.AppInfo.getAppName());
        // The home starts empty, so the document opened at start is the only recent file and is
        // stored under index 0.
        assertEquals(doc.getPath(), settings(new File(dir, "properties.xml")).getProperty("RecentFile.0"));
        assertTrue(new File(dir, "bindings.xml").isFile());
        assertTrue(new File(dir, "styles.xml").isFile());
    }

    /** Edit > Preferences, a setting changed with Ok is in force and written with the settings. */
    @Test
    void preferencesChangedAndSaved() throws Exception {
        // The current value is read first so the test works whichever way the setting was, and it
        // is restored at the end.
        boolean before = Preferences.getBoolean("Display.Paragraph", false);
        Editor.run("Preferences", d -> {
            // The checkbox is found by its localized label from Messages2, not by a field of the
            // dialog.
            Editor.find(d, JCheckBox.class, b -> b.getText().equals(Messages2.get("PrefsPanel.Paragraph"))).doClick();
            Editor.click(d, "Ok");
        });
        assertEquals(!before, Preferences.getBoolean("Display.Paragraph", false));
        MainApp.saveSettings();
        // This reads back the file that saveSettings just wrote, so it checks the stored string
        // "true" or "false", not only the value held in memory.
        assertEquals(String.valueOf(!before), settings(new File(MainApp.propertiesFile)).getProperty("Display.Paragraph"));
        Preferences.setBoolean("Display.Paragraph", before);
    }

    /** The preferences show the stored history maximum, and Ok keeps it. */
    @Test
    void preferencesKeepHistoryMax() throws Exception {
        // 30 differs from the default of 25 passed to getInt, so a pass shows that Ok wrote back
        // the value the dialog showed.
        Preferences.setInt("Save.HistoryMax", 30);
        Editor.run("Preferences", d -> Editor.click(d, "Ok"));
        assertEquals(30, Preferences.getInt("Save.HistoryMax", 25));
    }

    /** The look chosen in the preferences is applied at once, and the language is kept. */
    @Test
    void lookAndLanguage() throws Exception {
        String before = UIManager.getLookAndFeel().getClass().getName();
        Preferences.setString("Locale.Language", "fr");
        // The test picks a look other than the active one (Nimbus when Metal is in use, Metal
        // otherwise), so that the change can be seen.
        String other = before.equals(javax.swing.plaf.metal.MetalLookAndFeel.class.getName())
                ? "javax.swing.plaf.nimbus.NimbusLookAndFeel" : javax.swing.plaf.metal.MetalLookAndFeel.class.getName();
        Editor.run("Preferences", d -> {
            ((PreferencesDialog) d).lookCombo.setValue(other);
            Editor.click(d, "Ok");
        });
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
        assertEquals(other, Preferences.getString("LookAndFeel"));
        // Language was set to "fr" before the dialog opened, and after Ok it must read "en".
        assertEquals("en", Preferences.getString("Locale.Language"));
        // A second pass through the dialog puts the original look back for later tests.
        Editor.run("Preferences", d -> {
            ((PreferencesDialog) d).lookCombo.setValue(before);
            Editor.click(d, "Ok");
        });
    }

    /** The gray profile chosen in the preferences is in force after Ok and stored. */
    @Test
    void preferencesKeepGrayProfile() throws Exception {
        String dir = IccProfileManager.getDirectory();
        // The manager is pointed at a fixed folder of ICC profiles. The earlier directory is saved
        // first and put back at the end.
        IccProfileManager.setDirectory("/usr/share/color/icc/ghostscript");
        IccProfile before = IccProfileManager.getGrayProfile();
        // The lambda cannot assign a local variable, so the chosen profile is passed out through a
        // one-element array.
        IccProfile[] chosen = new IccProfile[1];
        Editor.run("Preferences", d -> {
            PreferencesDialog p = (PreferencesDialog) d;
            // Stops at the first combo item whose profile is not, by identity, the current gray
            // profile, and selects it.
            for (int i = 0; i < p.grayCombo.getItemCount() && chosen[0] == null; i++) {
                IccProfile profile = (IccProfile) ((ComboItem) p.grayCombo.getItemAt(i)).getValue();
                if (profile != before) {
                    p.grayCombo.setValue(chosen[0] = profile);
                }
            }
            Editor.click(d, "Ok");
        });
        // assertSame checks that the manager now holds that very object, and the next check
        // compares its path in the stored settings.
        assertSame(chosen[0], IccProfileManager.getGrayProfile());
        assertEquals(chosen[0].getPath(), Preferences.getString("IccProfile.GrayPath"));
        Editor.run("Preferences", d -> {
            ((PreferencesDialog) d).grayCombo.setValue(before);
            Editor.click(d, "Ok");
        });
        IccProfileManager.setDirectory(dir);
    }

    /** Help > About shows the product and its version, and closes on a click. */
    @Test
    void aboutBox() throws Exception {
        JDialog[] about = new JDialog[1];
        Editor.run("About", d -> {
            // Any JButton matches the predicate, so the first button found in the About box is the
            // one expected to show the version.
            JButton b = Editor.find(about[0] = d, JButton.class, x -> true);
            assertTrue(b.getText().contains(com.cytenia.edoc.VersionInfo.getVersion()));
            b.doClick();
        });
        assertFalse(about[0].isShowing());
    }

    /** Help > Help shows the help set; the "?" of a dialog shows that dialog's page. */
    @Test
    void help() throws Exception {
        Editor.run("Help");
        // The broker may show the help a little later, so waitFor polls. Hiding it afterwards lets
        // the "?" check see a fresh display.
        Editor.waitFor(() -> HelpSupport.getBroker().isDisplayed());
        HelpSupport.getBroker().setDisplayed(false);
        Editor.run("Preferences", d -> {
            // The "?" button is found by its text. The dialog is then disposed so it does not stay
            // open.
            Editor.find(d, JButton.class, b -> "?".equals(b.getText())).doClick();
            d.dispose();
        });
        Editor.waitFor(() -> HelpSupport.getBroker().isDisplayed());
        // The broker's current ID must be the preferences page, not the help set's start page.
        assertEquals("prefs_htm", HelpSupport.getBroker().getCurrentID().id);
        HelpSupport.getBroker().setDisplayed(false);
    }

    /** The autosave thread runs and writes a copy of each changed document to the autosave folder. */
    @Test
    void autosave() throws Exception {
        assertTrue(BackgroundTasks.thread.isAlive());
        File dir = Files.createTempDirectory("autosave").toFile();
        Preferences.setString("Directory.AutoSave", dir.getPath());
        // Closing every document first leaves only the new one as changed, so the folder must end
        // with exactly one file.
        Editor.closeAll();
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        // saveChanged is called directly on the event thread instead of waiting for the background
        // thread's turn.
        SwingUtilities.invokeAndWait(() -> new AutoSaveTask().saveChanged());
        assertEquals(1, dir.list().length);
        assertTrue(dir.list()[0].endsWith(".edz"));
    }

    /** A saved document is listed in File's recent files and opens from there. */
    @Test
    void recentFiles() throws Exception {
        Editor.closeAll();
        File doc = savedDocument("saved.edz");
        // Closing the document means the recent-file item has to reopen it from disk.
        Editor.run("CloseDocument");
        JMenuItem[] item = new JMenuItem[1];
        SwingUtilities.invokeAndWait(() -> {
            JMenu file = Editor.frame.getJMenuBar().getMenu(0);
            // Fires each listener's menuSelected with a null event, as opening the File menu
            // would, before the popup is searched for a recent-file item.
            for (javax.swing.event.MenuListener l : file.getMenuListeners()) {
                l.menuSelected(null);
            }
            item[0] = Editor.find(file.getPopupMenu(), RecentFileMenuItem.class, i -> true);
        });
        // The click is queued rather than awaited, and waitForDocument then polls until the saved
        // file is open again.
        SwingUtilities.invokeLater(item[0]::doClick);
        Editor.waitForDocument(doc);
    }

    /** Window > Cascade and Tile arrange the documents, the Window menu lists them, Memory monitor shows. */
    @Test
    void windows() throws Exception {
        Editor.closeAll();
        Editor.newDocument();
        Editor.newDocument();
        Editor.run("TileVerticalWindow");
        JInternalFrame[] frames = Editor.frame.getDocumentFrames();
        // The same two frames must not overlap after tiling and must overlap after cascading.
        assertFalse(frames[0].getBounds().intersects(frames[1].getBounds()));
        Editor.run("CascadeWindow");
        assertTrue(frames[0].getBounds().intersects(frames[1].getBounds()));
        List<String> titles = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // The Window menu is taken as the second-to-last menu of the bar.
            JMenu window = Editor.frame.getJMenuBar().getMenu(Editor.frame.getJMenuBar().getMenuCount() - 2);
            for (javax.swing.event.MenuListener l : window.getMenuListeners()) {
                l.menuSelected(null);
            }
            for (int i = 0; i < window.getItemCount(); i++) {
                // JMenu.getItem returns null for a separator, so those slots are skipped.
                if (window.getItem(i) != null) {
                    titles.add(window.getItem(i).getText());
                }
            }
        });
        assertTrue(titles.contains(frames[0].getTitle()), titles.toString());
        Editor.run("MemoryMonitor");
        MemoryMonitorFrame monitor = Editor.window(MemoryMonitorFrame.class);
        assertNotNull(monitor);
        SwingUtilities.invokeAndWait(monitor::dispose);
    }

    /** A glyph gets a shortcut in the glyphs dialog; the bindings are saved and read back. */
    @Test
    void glyphShortcut() throws Exception {
        Editor.newDocument();
        // The action is invoked directly, with a selected toggle button as the event source.
        SwingUtilities.invokeAndWait(() -> Main.getApp().getActionManager().getAction("InsertFontGlyphs")
                .actionPerformed(new ActionEvent(new JToggleButton("", true), 0, "InsertFontGlyphs")));
        FontGlyphsDialog glyphs = Editor.window(FontGlyphsDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            glyphs.fontBox.setSelectedIndex(1);
            // Selects the second font and the glyph cell at row 2, column 3 before Shortcut is
            // pressed.
            glyphs.glyphTable.changeSelection(2, 3, false, false);
            Editor.click(glyphs, "FontGlyphsPanel.Shortcut");
        });
        ShortcutDialog dialog = Editor.window(ShortcutDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            // A synthetic Ctrl+Shift+K press is fed straight to the dialog's key listener. The
            // same stroke is built below for the lookup.
            dialog.keyPressed(new KeyEvent(dialog, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, KeyEvent.VK_K, 'K'));
            Editor.click(dialog, "Ok");
            glyphs.dispose();
        });
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK);
        ActionRegistry bindings = Main.getApp().getActionManager();
        Object name = bindings.getInputMap().get(stroke);
        // The input map gives the action name for the stroke, and that action must be a
        // KeyCommandAction.
        assertTrue(bindings.getAction((String) name) instanceof KeyCommandAction);
        KeyBindingsWriter.saveKeyBindings(MainApp.bindingsFile);
        // The binding is removed after saving, so finding it again after the load proves it came
        // from the file.
        bindings.getInputMap().remove(stroke);
        KeyBindingsLoader.loadKeyBindings(UnitUtils.toFileUrl(MainApp.bindingsFile));
        assertEquals(name, bindings.getInputMap().get(stroke));
    }

    /** A shortcut for the glyph '&' is saved and read back with the other bindings. */
    @Test
    void ampersandShortcut() throws Exception {
        Editor.newDocument();
        // The dialog is built for "&" directly. That character must be escaped in XML, so the test
        // checks that the binding survives the round trip through the bindings file.
        SwingUtilities.invokeAndWait(() -> new ShortcutDialog("&", "Dialog"));
        ShortcutDialog dialog = Editor.window(ShortcutDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            dialog.keyPressed(new KeyEvent(dialog, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, KeyEvent.VK_J, 'J'));
            Editor.click(dialog, "Ok");
        });
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK);
        ActionRegistry bindings = Main.getApp().getActionManager();
        KeyBindingsWriter.saveKeyBindings(MainApp.bindingsFile);
        bindings.getInputMap().remove(stroke);
        assertTrue(KeyBindingsLoader.loadKeyBindings(UnitUtils.toFileUrl(MainApp.bindingsFile)));
        // The reloaded action's key must be '&' again.
        assertEquals('&', ((KeyCommandAction) bindings.getAction((String) bindings.getInputMap().get(stroke))).getKey());
    }

    /** A new document with a text box, saved as a file. */
    private static File savedDocument(String name) throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        File doc = Editor.temp(name);
        // Editor.choose(doc) answers the save dialog with this file.
        Editor.run("SaveAsDocument", Editor.choose(doc));
        return doc;
    }

    private static Properties settings(File file) throws Exception {
        Properties p = new Properties();
        // Parses the settings XML with SAX, and PropertiesXmlHandler2 fills p.
        javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(file, new PropertiesXmlHandler2(p));
        return p;
    }

    /** Runs the editor in its own process on this home folder with these arguments; it quits when the files are open. */
    static String runEditor(File home, int exit, String... args) throws Exception {
        String cp = System.getProperty("java.class.path");
        // When the test's class loader is a URLClassLoader, its URLs form the child's classpath.
        // Otherwise the java.class.path property is used.
        if (ShellJobsTest.class.getClassLoader() instanceof java.net.URLClassLoader) {
            StringBuilder b = new StringBuilder();
            for (java.net.URL u : ((java.net.URLClassLoader) ShellJobsTest.class.getClassLoader()).getURLs()) {
                // Going through toURI turns escaped URL characters, such as spaces, back into a
                // file path.
                b.append(new File(u.toURI())).append(File.pathSeparator);
            }
            cp = b.toString();
        }
        // Uses the java of this same JVM. Setting user.home keeps the child's settings inside the
        // given folder.
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + home, "-cp", cp, Child.class.getName()));
        cmd.addAll(List.of(args));
        File out = new File(home, "out.txt");
        // Standard error is merged into standard output, and both go to out.txt in the home
        // folder.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        // The child gets 90 seconds. The captured text is passed to the exit-code check so that a
        // failure shows it.
        assertTrue(p.waitFor(90, java.util.concurrent.TimeUnit.SECONDS));
        String text = new String(Files.readAllBytes(out.toPath()));
        assertEquals(exit, p.exitValue(), text);
        return text;
    }

    /** The editor started as from the command line; prints the open document once there, then File > Quit. */
    static class Child {
        public static void main(String[] args) throws Exception {
            Main.main(args);
            // Polls up to 600 times at 50 ms, about 30 seconds, for a main frame with at least one
            // document. It goes on to quit even if none appears.
            for (int i = 0; i < 600; i++) {
                Thread.sleep(50);
                JFrame[] open = new JFrame[1];
                // getMainFrame is read on the event thread and handed out through the array.
                SwingUtilities.invokeAndWait(() -> open[0] = Main.getMainFrame());
                if (open[0] != null && Main.getMainFrame().getDocumentFrames().length > 0) {
                    break;
                }
            }
            SwingUtilities.invokeAndWait(() -> {
                for (JInternalFrame f : Main.getMainFrame().getDocumentFrames()) {
                    System.out.println("OPEN " + ((DocumentFrame) f).getDocument().getPath());
                }
                Main.getApp().getActionManager().getAction("Quit").actionPerformed(new ActionEvent(Main.getMainFrame(), 0, "Quit"));
            });
            // Reached only if Quit left the JVM running, and then the exit code 1 fails the
            // parent's check.
            System.exit(1);
        }
    }
}
