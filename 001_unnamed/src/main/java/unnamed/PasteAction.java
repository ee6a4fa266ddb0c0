/*
 * Pastes into the active document in a way chosen by the main frame's mode. In mode 0 with
 * MainApp.pendingFiles set, each buffered ClipboardPage becomes a new Article carrying the
 * source's level, items and copied boxes, all inside one document undo transaction. Modes 1 and 2,
 * and mode 0 without pending pages, pass the system clipboard contents to the canvas's transfer
 * handler. That clipboard path runs only when an element is selected. The second constructor gives
 * the same behaviour a different action name.
 */
package unnamed;

import com.cytenia.edoc.MainApp;
import com.cytenia.edoc.Main;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;

public class PasteAction extends ResourceAction {

    public PasteAction() {
        super("Paste");
    }

    public PasteAction(String actionName) {
        super(actionName);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {

        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp == null) {
            return;
        }

        switch (Main.getMainFrame().getMode()) {

            case 0:
                if (MainApp.pendingFiles != null) {

                    Document2 document = jp.getDocument();
                    UndoManager dum = jp.getDocument().getUndoManager();

                    dum.beginTransaction();
                    int column;
                    for (int ii = 0; ii < MainApp.pendingFiles.size(); ii++) {

                        // Every entry of pendingFiles must be a ClipboardPage, or the cast throws
                        // ClassCastException.
                        ClipboardPage pageBuffer = (ClipboardPage) MainApp.pendingFiles.get(ii);

                        Article article = new Article(document);
                        article.setLevel(pageBuffer.getSource().getLevel());
                        article.appendText('\n');
                        article.insertItems(pageBuffer.getSource().getItems(), 0);

                        for (int i = 0; i < pageBuffer.getElements().size(); i++) {
                            BoxElement element = (BoxElement) pageBuffer.getElement(i).copy();
                            article.addBox(element);

                            // The column comes from findIndex at the canvas's current scale. That
                            // value is both marked as a changed page and stored on the box, so the
                            // updateChangedPages call after the commit covers every page that
                            // received a box.
                            column = element.findIndex(jp.getCanvasScaleX(), jp.getCanvasScaleY());
                            document.markPageChanged(new Integer(column));
                            element.setColumn(column);
                            element.invalidate();
                            // selectElement is called for every pasted box in turn, ending with
                            // the last box of the last page.
                            jp.selectElement(element);
                        }
                    }

                    dum.commitTransaction();
                    document.updateChangedPages();
                    document.refreshPendingPages();
                    jp.suspendSync();
                    // Returning here keeps a successful page paste from also falling into the
                    // clipboard branch.
                    return;
                }
                // without copied pages, falls through to a clipboard paste

            case 1:
            case 2:

                // Without a selected element the clipboard is not read; any mode other than 0, 1
                // or 2 does nothing.
                if (jp.getSelectedElement() != null) {
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    jp.getCanvas().getTransferHandler().importData(jp.getCanvas(), clipboard.getContents(clipboard));
                }
        }
    }
}
