/*
 * Action that switches the main frame to mode 120 and applies state to the active document, but
 * only when a document is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class InsertBoxModeAction extends ResourceAction {

    public InsertBoxModeAction() {
        super("InsBoxMode");
    }

    public void actionPerformed(ActionEvent e) {
        if(Main.getMainFrame().getActiveDocument() == null )
            return;

        Main.getMainFrame().updateMode(120);
        Main.getMainFrame().applyToActiveDocument();
    }

}
