/*
 * Export-only handler that drags the files selected in a ThumbnailHost as a file list. It accepts
 * no drops, and exportDone does nothing, so a move leaves the source files untouched.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class FileExportHandler extends TransferHandler {

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    @Override
    protected void exportDone(JComponent c, Transferable data, int action) {
    }

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        return false;
    }

    @Override
    protected Transferable createTransferable(JComponent comp) {
        return FileListTransferable.createTransferableFor(comp);
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        return false;
    }
}
