/*
 * Creates a document after the user confirms page setup. It requests at least one page, wraps the
 * document in a new frame added to the main frame, and suspends that frame's sync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class NewDocumentAction extends ResourceAction {

    public NewDocumentAction() {
        super("NewDocument");
    }

    public void actionPerformed(ActionEvent e) {
        newDocument();
    }

    /**
     * Show the page setup dialog and create a new document.
     */
    public static void newDocument() {
        Document2 document = new Document2(null);
        PageSequence2 pageSequence = new PageSequence2(document);
        PageFormat2 pageFormat = new PageFormat2(pageSequence);
        int result = new PageSetupDialog(pageFormat).showDialog();

        // Cancelling or closing the dialog drops the document before it is attached to any frame;
        // any other result goes ahead.
        if ((result == JOptionPane.CANCEL_OPTION) || (result == JOptionPane.CLOSED_OPTION)) {
            return;
        }

        document.getPageSequence().ensurePages(1);
        document.updateChangedPages();
        document.refreshPendingPages();

        DocumentFrame docFrame = new DocumentFrame(document);
        Main.getMainFrame().addDocument(docFrame);

        // The undo manager is put in a transaction state only after the frame has been added.
        document.getUndoManager().setInTransaction(true);

        docFrame.suspendSync();
    }
}
