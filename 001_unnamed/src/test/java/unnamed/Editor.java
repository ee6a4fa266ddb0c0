package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import com.cytenia.edoc.Main;

/**
 * Starts the editor once, on a display (Xvfb in the build) with an empty home folder, and drives it
 * as a user does: actions by their registered name, dialogs by their buttons, the page by mouse and
 * keys.
 */
final class Editor {

    static MainFrame frame;

    static synchronized MainFrame start() throws Exception {
        if (frame == null) {
            System.setProperty("user.home", Files.createTempDirectory("home").toString());
            Main.main(new String[0]);
            SwingUtilities.invokeAndWait(() -> { });
            frame = Main.getMainFrame();
        }
        return frame;
    }

    /** File > New with the page setup answered by Ok; returns the new document's frame. */
    static DocumentFrame newDocument() throws Exception {
        start();
        run("NewDocument", d -> click(d, "Ok"));
        return frame.getActiveDocument();
    }

    /**
     * Runs the action registered under this name on the event thread as its menu item does; each
     * dialog it opens in turn is handed, on the event thread, to the next of the given answers.
     */
    @SafeVarargs
    static void run(String name, Consumer<JDialog>... answers) throws Exception {
        start();
        SwingUtilities.invokeLater(() -> Main.getApp().getActionManager().getAction(name)
                .actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, name)));
        for (Consumer<JDialog> answer : answers) {
            JDialog[] dialog = new JDialog[1];
            for (int i = 0; i < 200 && dialog[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            dialog[0] = (JDialog) w;
                        }
                    }
                });
            }
            if (dialog[0] == null) {
                throw new AssertionError(name + " opened no dialog");
            }
            SwingUtilities.invokeAndWait(() -> answer.accept(dialog[0]));
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Clicks the button showing this text (looked up as the program looks it up). */
    static void click(Container c, String key) {
        find(c, AbstractButton.class, b -> Messages2.get(key).equals(b.getText())).doClick();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(Container c, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && test.test((T) child)) {
                return (T) child;
            }
            if (child instanceof Container) {
                T t = find((Container) child, type, test);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Presses at (x1, y1), drags to (x2, y2) and releases there, in canvas pixels. */
    static void drag(Component c, int x1, int y1, int x2, int y2) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            long t = System.currentTimeMillis();
            int b = MouseEvent.BUTTON1_DOWN_MASK;
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, b, x1, y1, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, t, b, x2, y2, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Types the characters into the component as key presses. */
    static void type(Component c, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char ch : text.toCharArray()) {
                long t = System.currentTimeMillis();
                int code = ch == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(ch);
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, 0, code, ch));
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch));
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, 0, code, ch));
            }
        });
    }

    static File temp(String name) throws Exception {
        return new File(Files.createTempDirectory("doc").toFile(), name);
    }
}
