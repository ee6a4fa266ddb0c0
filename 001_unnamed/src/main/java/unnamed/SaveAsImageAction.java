/*
 * Passes a file chosen in a save dialog to the selected box's content through attachFile. The
 * dialog starts in the Directory.Images folder and preselects the content's getPath2 value when it
 * has one. It returns quietly when there is no active document, no selection or no content.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

public class SaveAsImageAction extends ResourceAction {
    public SaveAsImageAction() {
        super("SaveAsImage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        saveAsImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void saveAsImage() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        BoxElement box = docFrame.getSelectedElement();
        if (box == null) {
            return;
        }

        Document3 image = box.getContent();
        if (image == null) {
            return;
        }

        String os = image.getPath2();

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("SaveAsImage.DialogTitle"));
        chooser.setCurrentDirectory(Preferences.getString("Directory.Images", AppPaths.homeDir));
        if (os != null) {
            chooser.setSelectedFile(os);
        }

        chooser.addFileFilter(FileFilters2.IMAGES);
        FileDialogs.addPreview(chooser);

        if (chooser.showSaveDialog() == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            // attachFile reports failure through its boolean result, and a failure is shown as an
            // error naming the chosen file.
            boolean suc = image.attachFile(file);
            if (!suc) {
                Dialogs.showError(Messages2.get("SaveAsImage.Error") + " : " + file.getName());
            }
        }
    }
}
