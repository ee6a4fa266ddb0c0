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
import javax.swing.JFileChooser;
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
            // The start task of this edition ends in the new-document wizard; once that shows, the
            // task has run and stays in the wizard, which the tests leave open.
            boolean[] shown = new boolean[1];
            for (int i = 0; i < 200 && !shown[0]; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        shown[0] |= w instanceof WizardDialog && w.isShowing();
                    }
                });
            }
            SwingUtilities.invokeAndWait(() -> { });
            frame = Main.getMainFrame();
        }
        return frame;
    }

    /** File > New with the page setup answered by Ok; returns the new document's frame. */
    static DocumentFrame newDocument() throws Exception {
        run("NewDocument", d -> click(d, "Ok"));
        return frame.getActiveDocument();
    }

    /** Drops the documents earlier tests left open, unsaved (this edition closes them before opening a file). */
    static void closeAll() throws Exception {
        start();
        SwingUtilities.invokeAndWait(() -> {
            for (javax.swing.JInternalFrame f : frame.getDocumentFrames()) {
                f.dispose();
            }
        });
    }

    /** Draws a text box from the Box menu and types the text into it; returns its article. */
    static Article textBox(DocumentFrame f, int x, int y, String text) throws Exception {
        run("NewRectangle");
        drag(f.getCanvas(), x, y, x + 200, y + 100);
        Article a = f.getSelectedGroup();
        run("TextMode");
        drag(f.getCanvas(), x + 50, y + 50, x + 50, y + 50);
        type(f.getCanvas(), text);
        return a;
    }

    /** Draws an image box and loads a new 12x7 picture file into it; returns the box. */
    static BoxElement pictureBox(DocumentFrame f, int x, int y) throws Exception {
        run("NewRectangleImg");
        drag(f.getCanvas(), x, y, x + 200, y + 100);
        File png = temp("p.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(12, 7, 1), "png", png);
        run("LoadImage", choose(png));
        return f.getSelectedElement();
    }

    /** The text of the article, without its closing line end. */
    static String text(Article a) {
        return a.getItemCount() < 2 ? "" : new String(a.getChars()).replace("\n", "");
    }

    /**
     * Runs the action registered under this name on the event thread as its menu item does; each
     * dialog it opens in turn is handed, on the event thread, to the next of the given answers.
     */
    @SafeVarargs
    static void run(String name, Consumer<JDialog>... answers) throws Exception {
        start();
        act(() -> Main.getApp().getActionManager().getAction(name)
                .actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, name)), answers);
    }

    /** Clicks the menu bar item of this action (and, if not null, this item value), answering its dialogs. */
    @SafeVarargs
    static void item(String name, Object ref, Consumer<JDialog>... answers) throws Exception {
        start();
        AbstractButton[] item = new AbstractButton[1];
        SwingUtilities.invokeAndWait(() -> item[0] = item(frame.getJMenuBar(), name, ref));
        act(item[0]::doClick, answers);
    }

    private static AbstractButton item(javax.swing.MenuElement m, String name, Object ref) {
        for (javax.swing.MenuElement e : m.getSubElements()) {
            if (e instanceof javax.swing.JMenu) {
                ((javax.swing.JMenu) e).getPopupMenu(); // menus fill their items when opened
                for (javax.swing.event.MenuListener l : ((javax.swing.JMenu) e).getMenuListeners()) {
                    l.menuSelected(null);
                }
            }
            if (e instanceof AbstractButton && ((AbstractButton) e).getAction() != null
                    && name.equals(((AbstractButton) e).getAction().getValue("Name"))
                    && (ref == null || ref.equals(((javax.swing.JComponent) e).getClientProperty("REF_OBJECT")))) {
                return (AbstractButton) e;
            }
            AbstractButton b = item(e, name, ref);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    @SafeVarargs
    private static void act(Runnable action, Consumer<JDialog>... answers) throws Exception {
        // Dialogs already showing (a non-modal one left open) are not this action's.
        java.util.Set<Window> answered = new java.util.HashSet<>();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    answered.add(w);
                }
            }
        });
        SwingUtilities.invokeLater(action);
        for (Consumer<JDialog> answer : answers) {
            JDialog[] dialog = new JDialog[1];
            for (int i = 0; i < 200 && dialog[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && !answered.contains(w)) {
                            dialog[0] = (JDialog) w;
                        }
                    }
                });
            }
            if (dialog[0] == null) {
                throw new AssertionError("no dialog opened");
            }
            answered.add(dialog[0]);
            SwingUtilities.invokeLater(() -> answer.accept(dialog[0]));
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Clicks the button showing this text (looked up as the program looks it up). */
    static void click(Container c, String key) {
        find(c, AbstractButton.class, b -> Messages2.get(key).equals(b.getText())).doClick();
    }

    /** Waits until the document of this file shows in the active frame (big and .edc files load in the background). */
    static DocumentFrame waitForDocument(File file) throws Exception {
        for (int i = 0; i < 200; i++) {
            SwingUtilities.invokeAndWait(() -> { });
            DocumentFrame f = frame.getActiveDocument();
            if (f != null && file.getPath().equals(f.getDocument().getPath())) {
                return f;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(file + " did not open");
    }

    /** Answers an option pane by its n-th button (Yes, No, Cancel). */
    static Consumer<JDialog> option(int n) {
        return d -> {
            java.util.List<javax.swing.JButton> buttons = new java.util.ArrayList<>();
            find(d, javax.swing.JButton.class, b -> !buttons.add(b));
            buttons.get(n).doClick();
        };
    }

    /** Answers a file dialog by choosing this file. */
    static Consumer<JDialog> choose(File file) {
        return d -> {
            JFileChooser chooser = find(d, JFileChooser.class, c -> true);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** Types the values into the dialog's text fields, in their order (null leaves one as it is). */
    static void fill(Container c, String... values) {
        java.util.List<javax.swing.text.JTextComponent> fields = new java.util.ArrayList<>();
        find(c, javax.swing.text.JTextComponent.class, t -> !fields.add(t));
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                fields.get(i).setText(values[i]);
            }
        }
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

    /** Presses at (x1, y1), drags to (x2, y2) and releases there, in canvas pixels, answering the dialogs this opens. */
    @SafeVarargs
    static void drag(Component c, int x1, int y1, int x2, int y2, Consumer<JDialog>... answers) throws Exception {
        act(() -> {
            long t = System.currentTimeMillis();
            int b = MouseEvent.BUTTON1_DOWN_MASK;
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, b, x1, y1, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, t, b, x2, y2, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
        }, answers);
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

    /** Presses a key (arrows, Home, End...) the given number of times. */
    static void key(Component c, int code, int times) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < times; i++) {
                long t = System.currentTimeMillis();
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, 0, code, KeyEvent.CHAR_UNDEFINED));
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, 0, code, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    /** Takes the dialogs showing now as answered, so answer() waits for the next new one. */
    static void settle() throws Exception {
        start();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    answered.add(w);
                }
            }
        });
    }

    /** Waits up to 20 s for the condition. */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(50);
        }
        if (!done.call()) {
            throw new AssertionError("timed out");
        }
    }

    /** The last showing window of this type, or null. */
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

    private static final java.util.Set<Window> answered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** Waits for a dialog not answered before (one opened by a background task too) and answers it on the event thread. */
    static void answer(Consumer<JDialog> answer) throws Exception {
        JDialog[] dialog = new JDialog[1];
        waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && !answered.contains(w)) {
                        dialog[0] = (JDialog) w;
                    }
                }
            });
            return dialog[0] != null;
        });
        answered.add(dialog[0]);
        SwingUtilities.invokeLater(() -> answer.accept(dialog[0]));
    }

    static File temp(String name) throws Exception {
        return new File(Files.createTempDirectory("doc").toFile(), name);
    }
}
