/*
 * Resets the image directory preference to the home directory and reloads the list; the preference
 * is written first because resetDirectory reads it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDirListener implements ActionListener {

    final ImagePanel panel;

    ResetDirListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Preferences.setString("Directory.Images", AppPaths.homeDir);
        panel.resetDirectory();
    }
}
