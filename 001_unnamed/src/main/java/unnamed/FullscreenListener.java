/*
 * Opens a ViewerWindow on the current selection of the image list, parented to the window that
 * contains the list.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.SwingUtilities;

class FullscreenListener implements ActionListener {

    final ImagePanel panel;

    FullscreenListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File selected = panel.imageTable.getSelectedFile();
        File[] images = panel.imageTable.getSelectedFiles();
        Window window = SwingUtilities.getWindowAncestor(panel.imageTable);
        // The viewer gets all selected files plus the one to show first; no reference to it is
        // kept here.
        new ViewerWindow(window, images, selected);
    }
}
