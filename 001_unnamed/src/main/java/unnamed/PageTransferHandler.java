/*
 * Accepts page drops only onto SpacerPanel components that offer the page flavor and passes them
 * to PageTransfer.importTransferable, so through this handler only the spacer branch is taken.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class PageTransferHandler extends TransferHandler {

    @Override
    public boolean canImport(JComponent comp, DataFlavor[] df) {
        if (!(comp instanceof SpacerPanel)) {
            return false;
        }

        return PageTransfer.canImportPage(comp, df);
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        if (comp instanceof SpacerPanel && t != null) {
            return PageTransfer.importTransferable(comp, t);
        }

        return false;
    }
}
