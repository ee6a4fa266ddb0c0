package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * The image preview beside a Swing file chooser: the selected file is decoded off the event
 * thread, at a reduced size, and shown by ImageSetter.
 */
public class FileDialogs extends JComponent implements PropertyChangeListener, Runnable {

    private static final int SIZE = 160;
    ImageSource currentView;
    private volatile File selected;

    FileDialogs(JFileChooser chooser) {
        setPreferredSize(new Dimension(SIZE, SIZE));
        chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
    }

    /**
     * Adds the preview when the chooser is a Swing one; the native dialog has none.
     */
    public static void addPreview(FileChooser chooser) {
        if (chooser.getDialogComponent() instanceof JFileChooser) {
            chooser.setAccessory(new FileDialogs((JFileChooser) chooser.getDialogComponent()));
        }
    }

    public static void show(FileChooser chooser) {
        addPreview(chooser);
    }

    public static void configure(FileChooser chooser) {
        addPreview(chooser);
    }

    public void propertyChange(PropertyChangeEvent e) {
        selected = (File) e.getNewValue();
        currentView = null;
        repaint();
        if (selected != null && selected.isFile()) {
            new Thread(this, "FilePreview").start();
        }
    }

    public void run() {
        File file = selected;
        Dimension d = ImageLoader.readDimension(file);
        int level = d == null ? 1 : Math.max(1, Math.max(d.width, d.height) / SIZE);
        ImageSource image = ImageLoader.decode(file, new ImageOptions(level));
        // A later selection has its own thread; this result is then dropped.
        if (image != null && file == selected) {
            SwingUtilities.invokeLater(new ImageSetter(this, image));
        }
    }

    protected void paintComponent(Graphics g) {
        Image image = currentView == null ? null : currentView.getImage();
        if (image != null) {
            int w = currentView.getImage().getWidth();
            int h = currentView.getImage().getHeight();
            double scale = Math.min(1.0, Math.min((double) getWidth() / w, (double) getHeight() / h));
            int sw = (int) (w * scale);
            int sh = (int) (h * scale);
            g.drawImage(image, (getWidth() - sw) / 2, (getHeight() - sh) / 2, sw, sh, null);
        }
    }
}
