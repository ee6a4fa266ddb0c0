/*
 * Lets the user pick an image file for the selected box of the active document. The file is stored
 * in the box, its folder is remembered and the main frame switches to mode 2. Nothing happens
 * without an active document or a selected box.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LoadImageAction extends ResourceAction {

    public LoadImageAction() {
        super("LoadImage");
    }

    public void actionPerformed(ActionEvent e) {
        loadImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Load an image then switch to image mode.
     */
    public static void loadImage() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if( documentFrame == null )
            return;

        BoxElement box = documentFrame.getSelectedElement();
        if( box == null )
            return;

        Document3 content = box.getContent();
        // A box whose content has a nonzero left margin is refused with a warning before any
        // dialog opens; a box with null content is allowed.
        if( (content != null) && (content.getLeftMargin() != 0) ) {
            Dialogs.showWarning((Object)Messages2.get("LoadImage.ImageProtected"));
            return;
        }

        FileChooser fc = new FileChooser(Main.getMainFrame(), Messages2.get("LoadImage.DialogTitle"));
        fc.setCurrentDirectory(Preferences.getString("Directory.Images", AppPaths.homeDir));
        fc.addFileFilter(FileFilters2.IMAGE_FILTER);
        FileDialogs.show(fc);

        // A result of 0 accepts the chosen file; any other result leaves the box unchanged.
        if( fc.showOpenDialog() == 0 ) {
            // If setImageFile returns false, an error is shown and no preference, mode or page
            // update happens.
            if(box.setImageFile(fc.getSelectedFile())) {
                // Automatic placement happens only when the Image.Position preference, which
                // defaults to 1, is set to 2.
                if(Preferences.getInt("Image.Position", 1) == 2)
                    box.autoPosition();

                Preferences.setString("Directory.Images", fc.getSelectedFile().getParent());
                Main.getMainFrame().updateMode(2);
                documentFrame.getDocument().updateChangedPages();
                documentFrame.getDocument().refreshPendingPages();
                documentFrame.suspendSync();
            }
            else
                Dialogs.showError(Messages2.get("LoadImage.NotAValidImageFile"));
        }
    }
}
