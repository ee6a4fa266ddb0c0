/*
 * Opens an ExportWizardPanel for the active document frame; with no open document it returns
 * before applyToActiveDocument.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PurchaseAction extends ResourceAction {

    public PurchaseAction() {
        super("Purchase");
    }

    public void actionPerformed(ActionEvent e) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        new ExportWizardPanel(frame);
        Main.getMainFrame().applyToActiveDocument();
    }
}
