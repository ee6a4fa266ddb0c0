/*
 * Opens a PrintPreviewWindow for the active document frame. Without an open document nothing
 * happens, and unlike most actions it does not call applyToActiveDocument.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PreviewDocumentAction extends ResourceAction {

    public PreviewDocumentAction() {
        super("PreviewDocument");
    }

    public void actionPerformed(ActionEvent e) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        new PrintPreviewWindow(frame);
    }
}
