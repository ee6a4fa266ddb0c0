/*
 * Saves every open document by displaying each frame in turn and calling
 * SaveDocumentAction.saveDocument, which takes no frame argument.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JInternalFrame;

public class SaveAllDocumentAction extends ResourceAction {
    public SaveAllDocumentAction() {
        super("SaveAllDocument");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        saveAllDocuments();
        Main.getMainFrame().applyToActiveDocument();
    }

    static void saveAllDocuments() {

        JInternalFrame frames[] = Main.getMainFrame().getDocumentFrames();

        // Frames are visited from last to first. Each save result is ignored, so a failed or
        // cancelled save does not stop the rest.
        for (int i = frames.length - 1; i >= 0; i--) {
            DocumentFrame docFrame = (DocumentFrame) frames[i];
            docFrame.display();
            SaveDocumentAction.saveDocument();
        }
    }
}
