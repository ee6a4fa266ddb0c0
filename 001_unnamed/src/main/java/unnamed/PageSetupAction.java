/*
 * Shows a PageSetupDialog only while a document is active, then calls applyToActiveDocument. The
 * dialog is built without the frame.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PageSetupAction extends ResourceAction {

    public PageSetupAction() {
        super("PageSetup");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (Main.getMainFrame().getActiveDocument() == null) {
            return;
        }

        new PageSetupDialog().showDialog();
        Main.getMainFrame().applyToActiveDocument();
    }
}
