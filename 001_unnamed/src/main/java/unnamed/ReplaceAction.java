/*
 * Opens a ReplaceDialog when the active document has a selected article. With no document or no
 * selected article nothing opens, but applyToActiveDocument is still called.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ReplaceAction extends ResourceAction {

    public ReplaceAction() {
        super("Replace");
    }

    public void actionPerformed(ActionEvent e) {
        replaceSelection();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void replaceSelection() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null) {
            new ReplaceDialog();
        }
    }
}
