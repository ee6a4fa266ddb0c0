/*
 * Clears the "translucide" flag on the content of every grouped element in the active document,
 * inside one undo transaction. Elements whose content is null are skipped. Changed elements are
 * invalidated, and the document's changed and pending pages are updated once after the loop.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class SetOpaqueImageAction extends ResourceAction {


    public SetOpaqueImageAction() {
        super("SetOpaqueImage");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        makeImagesOpaque();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void makeImagesOpaque() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        Document3 image = null;

        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement element = (BoxElement) elements.get(i);
            image = element.getContent();
            if (image != null) {
                // Boolean.FALSE marks the content as opaque. The translucent action uses the same
                // key with Boolean.TRUE.
                image.setAttribute("translucide", Boolean.FALSE);
                element.invalidate();
            }
        }

        // Pages are updated once after all elements are invalidated, not once per element.
        df.getDocument().updateChangedPages();
        df.getDocument().refreshPendingPages();

        df.getDocument().getUndoManager().commitTransaction();
        df.suspendSync();
    }

}
