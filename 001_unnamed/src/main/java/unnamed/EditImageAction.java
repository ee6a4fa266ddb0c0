/*
 * Opens the bitmap image of the active document's selected element in an editor dialog, after
 * checks that either return with no change or show a message. The constructor passes a resource
 * key to the ResourceAction base, and actionPerformed hands every event to one static routine that
 * takes all its inputs from Main's frame. After the dialog, the document's elements and pages are
 * refreshed and the frame reapplies the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditImageAction extends ResourceAction {
    private static final Logger logger = LoggerFactory.getLogger(EditImageAction.class);


    public EditImageAction() {
        super("EditImage");
    }


    @Override
    public void actionPerformed(ActionEvent evt) {
        editImage();
    }


    /**
     * A null at any step (no active document, no selection, no content) returns silently, while
     * content that is not a BitmapImage or has a nonzero left margin shows a message instead.
     */
    private static void editImage() {
        DocumentFrame groupFrame = Main.getMainFrame().getActiveDocument();
        if (groupFrame == null) {
            return;
        }

        BoxElement element = groupFrame.getSelectedElement();
        if (element == null) {
            return;
        }

        Document3 subDoc = element.getContent();
        if (subDoc == null) {
            return;
        }

        if (!(subDoc instanceof BitmapImage)) {
            Dialogs.showMessage((Object)Messages2.get("EditImage.CannotEdit"));
            return;
        }

        if (subDoc.getLeftMargin() != 0) {
            Dialogs.showMessage((Object)Messages2.get("EditImage.ImageProtected"));
            return;
        }

        try {
            // An IOException anywhere in this block is logged, and the refresh steps below still
            // run.
            ImageSource img = ImageSource.open(((BitmapImage)element.getContent()).getSourceFile(), 1);
            EditorDialog dialog = new EditorDialog(Main.getMainFrame(), element);
            dialog.setImage(img);
            dialog.setBounds(Main.getMainFrame().getBounds());
            dialog.setVisible(true);
        } catch (IOException ex) {
            logger.warn("", ex);
        }

        // These steps run whether or not the dialog opened: elements are refreshed, then changed
        // pages are updated and pending pages refreshed, before sync is suspended and the main
        // frame reapplies the document.
        groupFrame.getDocument().refreshElements();
        groupFrame.getDocument().updateChangedPages();
        groupFrame.getDocument().refreshPendingPages();
        groupFrame.suspendSync();
        Main.getMainFrame().applyToActiveDocument();
    }
}
