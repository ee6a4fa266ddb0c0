/*
 * Handles the directory tree's "selectedDirectory" change. It loads the chosen folder into the
 * panel's file list, shows its path in the path field, and stores that field's text as the page's
 * ImagesDir attribute.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class DirectoryChangeListener implements PropertyChangeListener {

    final WizardPage settings;
    final ImagesDirPanel panel;

    DirectoryChangeListener(ImagesDirPanel panel, WizardPage settings) {
        this.panel = panel;
        this.settings = settings;
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("selectedDirectory")) {
            File directory = panel.directoryTree.getSelectedDirectory();
            // When nothing is selected, the list, field and attribute keep their previous values.
            if (directory == null)
                return;

            panel.fileList.loadDirectory(directory);
            panel.pathField.setText(directory.getPath());
            panel.settings.setAttribute("ImagesDir", panel.pathField.getText());
        }
    }
}
