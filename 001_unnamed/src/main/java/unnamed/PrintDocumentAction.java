/*
 * Hands the active frame's document to a new PrintController when a document is open. It then asks
 * the main frame to apply to the active document, even when none was open.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PrintDocumentAction extends ResourceAction {

    public PrintDocumentAction() {
        super("PrintDocument");
    }

    public void actionPerformed(ActionEvent e) {
        printDocument();
        Main.getMainFrame().applyToActiveDocument();
    }

    public void printDocument() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        new PrintController(frame.getDocument());
    }
}
