/*
 * Acts only as a drag source: it offers copy or move, builds the payload through PageTransfer from
 * the dragged component, and refuses every drop.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class DragSourceHandler extends TransferHandler {

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        return false;
    }

    @Override
    protected Transferable createTransferable(JComponent comp) {
        // A null component yields no transferable, so no transfer starts.
        if (comp != null) {
            return PageTransfer.createTransferable(comp);
        } else {
            return null;
        }
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        return false;
    }
}
