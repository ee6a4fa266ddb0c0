/*
 * Constructs a BackgroundDialog for the active document frame, then calls applyToActiveDocument.
 * With no document active, neither step runs.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PageBackgroundAction extends ResourceAction {

    public PageBackgroundAction() {
        super("PageBackground");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp == null) {
            return;
        }

        new BackgroundDialog(jp);
        Main.getMainFrame().applyToActiveDocument();
    }
}
