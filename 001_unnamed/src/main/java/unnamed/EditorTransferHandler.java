/*
 * Handles drag and drop for BoxView editor components, both as source and as target. On export,
 * the main frame's mode chooses between a text payload and an image payload. After a move, the
 * dragged text or image is removed from the source box. On import, text, image, page and file-list
 * helpers are tried in that fixed order.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class EditorTransferHandler extends TransferHandler {

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    @Override
    protected void exportDone(JComponent c, Transferable data, int action) {

        // Nothing was transferred or the source is not a BoxView, so there is nothing to clean up.
        if (action == TransferHandler.NONE || !(c instanceof BoxView) || data == null) {
            return;
        }

        // Cleared after any finished copy or move, before the move-only cleanup below.
        MainApp.pendingFiles = null;
        if (action == TransferHandler.MOVE) {
            DataFlavor[] flavors = data.getTransferDataFlavors();
            // The exported data's flavor list tells which kind was dragged; text is checked before
            // image.
            if (TextTransfer.canImportText(c, flavors)) {
                BoxView bc = (BoxView) c;
                Article ma = bc.getSelectedItemData();
                ma.deleteSelection();

                bc.getDocument().refreshPendingPages();
                bc.getView().refreshView();

            } else if (ImageTransfer.canImportImage(c, flavors)) {
                BoxView bc = (BoxView) c;

                BoxElement g = bc.getSelectedItem();
                if (g != null && g.getItemList() != null) {
                    // The image is cleared inside an undo transaction so that the removal undoes
                    // as one step. The box is then invalidated and the changed pages refreshed.
                    g.getUndoManager().beginTransaction();
                    g.setAttribute("image", null);
                    g.getUndoManager().commitTransaction();
                    g.invalidate();
                    bc.getDocument().updateChangedPages();
                    bc.getDocument().refreshPendingPages();
                    bc.getView().refreshView();
                }
            }
        }
    }

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        // FileListTransferable.canImportFlavors casts the component to BoxView, so other
        // components are refused first.
        if (!(c instanceof BoxView)) {
            return false;
        }

        return TextTransfer.canImportText(c, flavors)
                || ImageTransfer.canImportImage(c, flavors)
                || PageTransfer.canImportPage(c, flavors)
                || FileListTransferable.canImportFlavors(c, flavors);
    }

    @Override
    protected Transferable createTransferable(JComponent comp) {
        if (!(comp instanceof BoxView)) {
            return null;
        }

        // Mode 1 drags text and mode 2 drags an image. Any other mode returns null, and no drag
        // begins.
        switch (Main.getMainFrame().getMode()) {
            case 1:
                return TextTransfer.createTransferable(comp);
            case 2:
                return ImageTransfer.createTransferable(comp);
            default:
                return null;
        }
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        if (!(comp instanceof BoxView) || (t == null)) {
            return false;
        }

        // Order matters: the first helper that returns true takes the drop, and the later helpers
        // are never tried.
        return TextTransfer.importText(comp, t)
                || ImageTransfer.importImage(comp, t)
                || PageTransfer.importTransferable(comp, t)
                || FileListTransferable.importTransferable(comp, t);
    }
}
