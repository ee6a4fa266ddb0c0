/*
 * Copies the active document's selection in a way chosen by the main frame's mode. In mode 0 the
 * grouped elements become clipboard pages stored in MainApp.pendingFiles. Modes 1 and 2 let the
 * canvas's Swing transfer handler export to the system clipboard, and other modes do nothing. The
 * action copies first and then has the main frame apply to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.TransferHandler;

public class CopyAction extends ResourceAction {

    public CopyAction() {
        super("Copy");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        copySelection();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void copySelection() {
        DocumentFrame d = Main.getMainFrame().getActiveDocument();
        if (d == null) {
            return;
        }

        switch (Main.getMainFrame().getMode()) {
            case 0: {
                ArrayList bb = d.getGroupedElements();
                if (bb == null) {
                    return;
                }
                // The list is replaced on each copy, dropping the previous one, but only when
                // grouped elements exist.
                MainApp.pendingFiles = new ArrayList();
                Article oa = null;
                ClipboardPage np = null;
                // consecutive elements of the same article share one clipboard page
                for (int i = 0; i < bb.size(); i++) {
                    BoxElement b = (BoxElement) bb.get(i);
                    Article a = b.getItemList();
                    // Only adjacent runs merge: elements from articles A, A, B, A give three
                    // pages, holding two, one and one boxes.
                    if ((a == oa) && (np != null)) {
                        np.addBox((BoxElement) b.copy());
                    } else {
                        // The page holds copies of the article and the box, not the originals.
                        np = new ClipboardPage((Article) a.copy(), (BoxElement) b.copy());
                        MainApp.pendingFiles.add(np);
                        oa = a;
                    }
                }
                break;
            }
            case 1:
            case 2: {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                d.getCanvas().getTransferHandler().exportToClipboard(d.getCanvas(), 
                        clipboard, TransferHandler.COPY);
                break;
            }
            default:
                break;
        }
    }
}
