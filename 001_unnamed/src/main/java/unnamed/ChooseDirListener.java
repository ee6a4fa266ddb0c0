/*
 * Lets the user pick the image directory with one of three choosers, stores the choice under the
 * "Directory.Images" preference, then reloads the panel's file list from it. Restricted mode uses
 * DirChooser and accepts a return of 1. Otherwise macOS gets MacDirChooser and other systems get
 * DirectoryChooserDialog; both accept a return of 0 and also refresh the button tooltip.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.apache.commons.lang.SystemUtils;

class ChooseDirListener implements ActionListener {

    final ImagePanel panel;

    ChooseDirListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (AppInfo.isRestricted()) {
            DirChooser dialog = new DirChooser();
            if (dialog.showDialog() == 1) {
                Preferences.setString("Directory.Images", dialog.getSelectedDirectory().getPath());
                panel.resetDirectory();
            }
        } else {

            // The event source is cast to JButton, so this listener only works when attached to a
            // button; that button's tooltip is rewritten below.
            JButton button = (JButton) e.getSource();
            // The chooser opens at the stored directory, or at the home directory when none is
            // stored.
            String dir = Preferences.getString("Directory.Images", AppPaths.homeDir);

            if (SystemUtils.IS_OS_MAC_OSX) {

                MacDirChooser dialog = new MacDirChooser(panel.owner, dir);
                if (dialog.showDialog() == 0) {
                    Preferences.setString("Directory.Images", dialog.getSelectedDirectory().getPath());
                    // Same tooltip format as the one built in ImagePanel.buildToolBar, so the
                    // button shows the newly chosen directory.
                    button.setToolTipText("<html>" + Messages2.get("DirImage.tip") + " : <br> " + dialog.getSelectedDirectory().getPath() + "</html>");
                    // The preference must be written first because resetDirectory reads the
                    // directory from it.
                    panel.resetDirectory();
                }
            } else {

                DirectoryChooserDialog dialog = new DirectoryChooserDialog(panel.owner, dir, Messages2.get("ImagePanel.ImageDir"));
                if (dialog.showDialog() == 0) {
                    Preferences.setString("Directory.Images", dialog.getSelectedDirectory().getPath());
                    button.setToolTipText("<html>" + Messages2.get("DirImage.tip") + " : <br> " + dialog.getSelectedDirectory().getPath() + "</html>");
                    panel.resetDirectory();
                }
            }
        }
    }
}
