/*
 * Swing action that closes the active document frame, first asking whether to save when its sync
 * is suspended, then has the main frame update for whichever document is now active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class CloseDocumentAction extends ResourceAction {

    public CloseDocumentAction() {
        super("CloseDocument");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        closeDocument();
        // Runs even when the close was cancelled or no document was open, since the result of
        // closeDocument is not checked here.
        Main.getMainFrame().applyToActiveDocument();
    }

    public static int closeDocument() {
        // Retourne 0 s'il n'y a pas de document ou s'il a été enregistré puis fermé,
        // 1 s'il a été fermé sans enregistrer et 2 si la fermeture a été annulée
        DocumentFrame content = Main.getMainFrame().getActiveDocument();

        if (content == null) return 0;

        if (content.isSyncSuspended()) {
            int resp = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("CloseDocument.Confirm"),
                    Messages2.get("CloseDocument.ConfirmTitle") + " - " + content.getTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, null, null);

            // OK_OPTION has the same value as YES_OPTION, so Yes saves; closing the dialog returns
            // CLOSED_OPTION, which falls to default like Cancel.
            switch (resp) {
                case JOptionPane.OK_OPTION:
                    if (SaveDocumentAction.saveDocument()) {
                        content.dispose();
                        return 0;
                    }
                    return 2;
                case JOptionPane.NO_OPTION:
                    break;
                default:
                    return 2;
            }
        }
        content.dispose();
        return 1;
    }
}
