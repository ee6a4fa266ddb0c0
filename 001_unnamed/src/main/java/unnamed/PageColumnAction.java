/*
 * Creates a ColumnDialog for the active document frame and then calls applyToActiveDocument. Both
 * steps are skipped when no document is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PageColumnAction extends ResourceAction {

    public PageColumnAction() {
        super("PageColumn");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp == null) {
            return;
        }

        new ColumnDialog(jp);
        Main.getMainFrame().applyToActiveDocument();
    }
}
