package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message boxes, window bounds kept in the preferences under prefix.x|y|width|height, busy cursor,
 * images, labelled rows and browse buttons.
 */
public class Dialogs {
    private static final Logger logger = LoggerFactory.getLogger(Dialogs.class);

    public static String browseLabel = "...";

    // Window bounds

    /**
     * The stored size and position are used as far as General.KeepDialogSize and
     * General.KeepDialogPos allow; without a stored position the component is centred on its parent.
     */
    public static void restoreBounds(Component c, String prefix) {
        if (Preferences.getBoolean("General.KeepDialogSize", true) && Preferences.getString(prefix + ".width") != null) {
            c.setSize(Preferences.getInt(prefix + ".width", c.getWidth()), Preferences.getInt(prefix + ".height", c.getHeight()));
        }
        if (Preferences.getBoolean("General.KeepDialogPos", true) && Preferences.getString(prefix + ".x") != null) {
            c.setLocation(Preferences.getInt(prefix + ".x", c.getX()), Preferences.getInt(prefix + ".y", c.getY()));
        } else {
            center(c.getParent(), c);
        }
    }

    public static void saveBounds(Component c, String prefix) {
        Rectangle r = c.getBounds();
        Preferences.setInt(prefix + ".x", r.x);
        Preferences.setInt(prefix + ".y", r.y);
        Preferences.setInt(prefix + ".width", r.width);
        Preferences.setInt(prefix + ".height", r.height);
    }

    /**
     * Centres c on parent, or on the screen when parent is null.
     */
    public static void center(Component parent, Component c) {
        Rectangle r = parent == null ? new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()) : parent.getBounds();
        if (parent != null && !(parent instanceof Window)) {
            r.setLocation(parent.getLocationOnScreen());
        }
        c.setLocation(Math.max(0, r.x + (r.width - c.getWidth()) / 2), Math.max(0, r.y + (r.height - c.getHeight()) / 2));
    }

    // Messages

    public static void showError(Object message) {
        JOptionPane.showMessageDialog(Main.getMainFrame(), message, AppInfo.getProductName(), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Off the event thread the box is shown later, by ShowMessageTask.
     */
    public static void showMessage(Object message) {
        if (SwingUtilities.isEventDispatchThread()) {
            showMessage(Main.getMainFrame(), message);
        } else {
            SwingUtilities.invokeLater(new ShowMessageTask(Main.getMainFrame(), message));
        }
    }

    public static void showMessage(Window owner, Object message) {
        JOptionPane.showMessageDialog(owner, message, AppInfo.getProductName(), JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Object message) {
        if (SwingUtilities.isEventDispatchThread()) {
            showWarning(Main.getMainFrame(), message);
        } else {
            SwingUtilities.invokeLater(new ShowWarningTask(Main.getMainFrame(), message));
        }
    }

    public static void showWarning(Window owner, Object message) {
        JOptionPane.showMessageDialog(owner, message, AppInfo.getProductName(), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * A yes/no question, its text wrapped at width pixels. Off the event thread it waits for the
     * answer of a ComponentTask.
     */
    public static boolean confirm(Component parent, String title, String message, int width) {
        if (!SwingUtilities.isEventDispatchThread()) {
            ComponentTask task = new ComponentTask(parent, title, message, width);
            try {
                SwingUtilities.invokeAndWait(task);
            } catch (Exception e) {
                logger.warn("", e);
            }
            return task.result;
        }
        String html = "<html><body width='" + width + "'>" + message.replaceAll("\n", "<br>");
        return JOptionPane.showConfirmDialog(parent, html, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * A modal box holding the field, for typing into it.
     */
    public static void showDialog(KeyboardPasswordField field) {
        JOptionPane.showMessageDialog(Main.getMainFrame(), field, AppInfo.getProductName(), JOptionPane.PLAIN_MESSAGE);
    }

    // Busy cursor

    public static void setBusy(Component c, boolean busy) {
        c.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
    }

    // Images

    /**
     * From the class path, else from the work directory; null when neither has it.
     */
    public static Icon loadIcon(String path) {
        URL url = findResource(path);
        return url == null ? null : new ImageIcon(url);
    }

    public static Image loadImage(String path) {
        URL url = findResource(path);
        return url == null ? null : new ImageIcon(url).getImage();
    }

    private static URL findResource(String path) {
        URL url = Dialogs.class.getClassLoader().getResource(path);
        if (url == null) {
            File file = new File(AppPaths.workDir, path);
            try {
                url = file.isFile() ? file.toURI().toURL() : null;
            } catch (Exception e) {
                logger.warn(path, e);
            }
        }
        return url;
    }

    /**
     * The longest start of s, ended by "...", that fits in width.
     */
    public static String clipString(FontMetrics fm, String s, int width) {
        if (fm.stringWidth(s) <= width) {
            return s;
        }
        int n = s.length();
        while (n > 0 && fm.stringWidth(s.substring(0, n) + "...") > width) {
            n--;
        }
        return s.substring(0, n) + "...";
    }

    // Labelled rows

    public static JPanel withLabel(String label, JComponent c) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        panel.add(new javax.swing.JLabel(label));
        panel.add(c);
        return panel;
    }

    public static JPanel withLabel(JComponent c, String label) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        panel.add(c);
        panel.add(new javax.swing.JLabel(label));
        return panel;
    }

    // Browse buttons

    /**
     * Chooses a directory for the field (BrowseActionListener).
     */
    public static JButton createBrowseButton(Component owner, JTextField field) {
        JButton button = new JButton(browseLabel);
        button.putClientProperty("BrowseTextField", field);
        button.putClientProperty("BrowseParent", JOptionPane.getFrameForComponent(owner));
        button.addActionListener(new BrowseActionListener());
        return button;
    }

    /**
     * Chooses a file to write, starting at the field's path.
     */
    public static JButton createBrowseButton(Component owner, JTextField field, FileFilter filter) {
        return createFileButton(owner, field, filter, "save");
    }

    /**
     * Chooses a file for the field; mode "open" picks an existing file, any other a file to write.
     */
    public static JButton createFileButton(Component owner, JTextField field, FileFilter filter, String mode) {
        JButton button = new JButton(browseLabel);
        button.addActionListener(new FileButtonListener(owner, field, filter, "open".equals(mode)));
        return button;
    }

    /**
     * Gives the chooser the program's language.
     */
    public static void setupChooser(Component parent, JFileChooser chooser) {
        chooser.setLocale(LocaleManager.getLocale());
        chooser.updateUI();
    }
}
