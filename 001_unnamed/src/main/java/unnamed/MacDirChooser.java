/*
 * Each showDialog call clears the previous choice, shows one modal dialog and keeps the chosen
 * directory, which both getters return until the next call.
 */
package unnamed;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Chooses a directory: with the native dialog when DirChooser.IsNative is set (on Mac OS X the
 * AWT FileDialog in directory mode), else with a Swing chooser. showDialog returns 0 on approval.
 */
public class MacDirChooser {

    private final Frame owner;
    private final String dir;
    private File selected;

    public MacDirChooser(Frame owner, String dir) {
        this.owner = owner;
        this.dir = dir;
    }

    public int showDialog() {
        selected = null;
        if (Preferences.getBoolean("DirChooser.IsNative", false)) {
            // The property is set only around the blocking setVisible call and turned off
            // afterwards, so FileDialogs opened later select files again.
            System.setProperty("apple.awt.fileDialogForDirectories", "true");
            FileDialog dialog = new FileDialog(owner, "", FileDialog.LOAD);
            dialog.setDirectory(dir);
            dialog.setVisible(true);
            System.setProperty("apple.awt.fileDialogForDirectories", "false");
            // getFile is null on cancel; otherwise the chosen directory is that name inside
            // getDirectory.
            if (dialog.getFile() != null) {
                selected = new File(dialog.getDirectory(), dialog.getFile());
            }
        } else {
            JFileChooser chooser = new JFileChooser(dir);
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            Dialogs.setupChooser(owner, chooser);
            if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
                selected = chooser.getSelectedFile();
            }
        }
        // Both branches end here, so the result depends only on whether a directory was kept.
        return selected == null ? JFileChooser.CANCEL_OPTION : JFileChooser.APPROVE_OPTION;
    }

    public File getSelectedDirectory() {
        return selected;
    }

    public File getSelectedFile() {
        return selected;
    }
}
