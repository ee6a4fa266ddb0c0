/*
 * Thumbnail button handler that lets the user choose an image file, reads it fully into memory and
 * shows it on the dialog's button. The bytes go into the dialog's thumbData, so they reach the
 * document only when OK or Apply runs saveValues. The chooser opens in the remembered
 * "Directory.Thumbs" folder and updates it after each chosen file.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

import org.apache.commons.io.IOUtils;

class ThumbnailListener implements ActionListener {

    final DocumentDialog dialog;

    ThumbnailListener(DocumentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        FileChooser fchooser = new FileChooser(Main.getMainFrame(), Messages2.get("LoadImage.DialogTitle"));
        fchooser.setCurrentDirectory(Preferences.getString("Directory.Thumbs", AppPaths.homeDir));
        fchooser.addFileFilter(FileFilters2.imageFilter);
        FileDialogs.configure(fchooser);

        if (fchooser.showOpenDialog() == JFileChooser.APPROVE_OPTION) {

            File file = fchooser.getSelectedFile();
            Preferences.setString("Directory.Thumbs", file.getParent());
            FileInputStream fis = null;

            try {

                fis = new FileInputStream(file);
                // The buffer is sized to the whole file length. Any exception here leaves the old
                // icon and thumbData in place and shows an error instead.
                byte[] data = new byte[(int) file.length()];
                fis.read(data);
                fis.close();
                dialog.thumbnailButton.setIcon(new ImageIcon(data));
                dialog.thumbData = data;

            } catch (Exception ex) {
                IOUtils.closeQuietly(fis);
                Dialogs.showError(Messages2.get("LoadImage.NotAValidImageFile"));
            }
        }
    }
}
