/*
 * Action handler that opens a ViewerWindow owned by the file list's enclosing window, passing all
 * selected files and the selected file as the starting image.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.SwingUtilities;

class OpenViewerListener implements ActionListener {
    final ImageTableHelper panel;

    OpenViewerListener(ImageTableHelper panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        File file = panel.fileList.getSelectedFile();
        File[] selectedFiles = panel.fileList.getSelectedFiles();

        // Open the viewer window
        Window window = SwingUtilities.getWindowAncestor(panel.fileList);
        // The ViewerWindow constructor shows the window itself, so no reference to it needs to be
        // kept.
        new ViewerWindow(window, selectedFiles, file);
    }
}
