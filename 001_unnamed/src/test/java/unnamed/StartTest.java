package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

/** The editor starts through Main on an empty home folder. Runs on a display (Xvfb in the build). */
class StartTest {

    @Test
    void startsToItsMainWindow() throws Exception {
        MainFrame frame = Editor.start();
        // the start tasks run on the event thread after the window shows
        for (int i = 0; i < 200 && !wizardShown(); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(frame.isShowing());
            assertEquals(10, frame.getJMenuBar().getMenuCount());
            assertTrue(frame.getToolBar1().isShowing());
            assertNotNull(frame.getToolBar2());
            assertTrue(frame.getStatusBar().isShowing());
            assertTrue(Editor.find(frame.getContentPane(), ImagePanel.class, p -> p.isShowing()) != null);
            assertNotNull(Main.getApp().getActionManager().getAction("About"));
            assertTrue(new File(MainApp.userDataDir).isDirectory());
            for (Window w : Window.getWindows()) {
                // no error or warning message box
                assertFalse(w.isShowing() && w instanceof JDialog && Editor.find((JDialog) w, JOptionPane.class, p -> true) != null);
            }
        });
        // the start task opened the new-document wizard
        assertTrue(wizardShown());
    }

    private static boolean wizardShown() {
        for (Window w : Window.getWindows()) {
            if (w instanceof WizardDialog) {
                return true;
            }
        }
        return false;
    }
}
