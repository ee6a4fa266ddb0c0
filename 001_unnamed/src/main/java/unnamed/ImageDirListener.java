/*
 * Change handler for the image browser on ImageDirPage. Whenever the browser reports a non-null
 * current directory, its path is stored as the shared "ImagesDir" attribute.
 */
package unnamed;

import java.io.File;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ImageDirListener implements ChangeListener {
    final ImageDirPage owner;

    ImageDirListener(ImageDirPage page) {
        super();
        this.owner = page;
    }

    @Override
    public void stateChanged(ChangeEvent ce) {
        File imageDir = ((ImageBrowserPanel)ce.getSource()).getCurrentDirectory();
        if (imageDir != null) {
            this.owner.setAttribute("ImagesDir", imageDir.getPath());
        }
    }
}
