/*
 * Runnable that, when run, makes the given image the panel's currentView and repaints the panel.
 */
package unnamed;

class ImageSetter implements Runnable {
    final ImageSource        image;
    final FileDialogs panel;

    ImageSetter(FileDialogs panel, ImageSource image) {
        this.panel = panel;
        this.image = image;
    }

    public void run() {
        panel.currentView = image;
        panel.repaint();        
    }
}
