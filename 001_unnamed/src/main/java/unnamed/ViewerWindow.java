/*
 * Full-screen window that shows one file at a time from a list, scaled to fit the screen.
 * ViewerCanvas2 paints from this window's image and screen fields. The constructor builds the
 * window and shows it at once. Arrow keys step through the files with wrap-around, R rotates the
 * shown image a quarter turn, and Escape or a mouse release closes the window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewerWindow extends Window implements KeyListener, MouseListener {
    
    private static final Logger LOG = LoggerFactory.getLogger(ViewerWindow.class);

    private ViewerCanvas2 canvas;
    private File[] files;
    /**
     * These fields are package-visible so ViewerCanvas2 can read them; image is null when the
     * current file could not be read, and then only the hint is painted.
     */
    BufferedImage image;
    private int index;
    int screenWidth;
    int screenHeight;
    int menuBarHeight;

    public ViewerWindow(Window window, File[] files, File file) {
        super(window);
        this.initialize(files, file);
    }

    private void initialize(File[] files, File file) {

        this.files = files;
        index = this.indexOf(file);
            
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On macOS, 25 pixels are set aside for the menu bar: the usable height shrinks by that
        // much and the canvas draws everything that far down.
        menuBarHeight = SystemUtils.IS_OS_MAC_OSX ? 25 : 0;
        screenWidth = screenSize.width;
        screenHeight = screenSize.height - menuBarHeight;
            
        image = loadScaledImage(screenWidth, screenHeight);
        
        canvas = new ViewerCanvas2(this);
        
        canvas.setBackground(Color.GRAY);
        canvas.addMouseListener(this);
        canvas.addKeyListener(this);

        canvas.requestFocusInWindow();
        this.add(canvas);
        
        this.setBackground(Color.GRAY);
        this.setBounds(0, 0, screenSize.width, screenSize.height);
        this.setFocusable(true); 
        
        this.toFront();
        this.setVisible(true);
        // Focus is requested again once the window is visible, because the canvas must hold focus
        // for its key listener to receive keys.
        canvas.requestFocusInWindow();
        this.toFront();
    }

    private int indexOf(File file) {
        for (int i = 0; i < files.length; i++) {
            // Files are compared by identity, so the start file must be the very object in the
            // array; otherwise viewing starts at index 0.
            if (file == files[i])
                return i;
        }
        return 0;
    }
    
    /**
     * Both step helpers wrap around; with 3 files, next from 2 goes to 0 and previous from 0 goes
     * to 2.
     */
    private void nextImage() {
        index++;
        if (index >= files.length) {
            index = 0;
        }
    }

    private void previousImage() {
        index--;
        if (index < 0) {
            index = files.length - 1;
        }
    }

    public void refresh() {
        image = loadScaledImage(screenWidth, screenHeight);
        canvas.repaint();
    }

    public void rotateImage() {
        if (image != null) {

		// Width and height are swapped in this ratio because the image turns a quarter; below 1,
		// the image is scaled and rotated in one step.
		float min = Math
            .min((float)screenWidth / image.getHeight(),
                (float)screenHeight / image.getWidth());
	
            if (min < 1) // Can't fit image without scaling?
                image = ImageUtils.transformImage(image, min, min, -Math.PI / 2);
            else
                image = ImageUtils.rotateImage(image, -Math.PI / 2);

            canvas.repaint();
        }
    }

    private BufferedImage loadScaledImage(int maxWidth, int maxHeight) {
        Dialogs.setBusy(this, true);

        BufferedImage result = null;

        ImageHeader header = ImageLoader.readHeader(files[index]);
        if (header != null) {
            // This integer subsampling factor is applied while decoding; a 4000x3000 image on a
            // 1920x1080 screen gives max(2, 2) + 1 = 3. scaleImage then removes any remaining
            // excess.
            int scale = Math.max(header.getWidth() / maxWidth, header.getHeight() / maxHeight) + 1;
            result = ImageLoader.readImage(files[index], new ImageOptions(scale));
            if ((result != null) && ((scale > 1) || (result.getWidth() > maxWidth) || (result.getHeight() > maxHeight))) {
                result = ImageUtils.scaleImage(result, maxWidth, maxHeight, true);
            }
        }

        Dialogs.setBusy(this, false);

        return result;
    }
    
    // KeyListener implementation
    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                this.dispose();
                break;
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
                this.previousImage();
                this.refresh();
                break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
                this.nextImage();
                this.refresh();
                break;
            case KeyEvent.VK_R:
                this.rotateImage();
                break;
        }
        event.consume();
    }

    public void keyReleased(KeyEvent event) {
    }

    // Mouse listeners
    public void mouseClicked(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    /**
     * Releasing any mouse button closes the viewer.
     */
    public void mouseReleased(MouseEvent event) {
        this.dispose();
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }
    
}
