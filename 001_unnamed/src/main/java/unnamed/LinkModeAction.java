/*
 * Action that switches the main frame to mode 100 and applies state to the active document, but
 * only when a document is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LinkModeAction extends ResourceAction {

    public LinkModeAction() {
        super("LinkMode");
    }

    public void actionPerformed(ActionEvent e) {
        if(Main.getMainFrame().getActiveDocument() == null)
            return;

        Main.getMainFrame().updateMode(100);
        Main.getMainFrame().applyToActiveDocument();
    }
}
