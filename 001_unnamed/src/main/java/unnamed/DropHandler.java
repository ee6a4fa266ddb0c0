/*
 * Transfer handler that offers the owner's file, taken from its path field, as a one-element file
 * list for move operations only. After an export ends, it disposes the owner if that file no
 * longer exists, as happens after a completed move.
 */
package unnamed;

import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class DropHandler extends TransferHandler {
    final AutoUpdateDialog owner;

    public DropHandler(final AutoUpdateDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void exportDone(final JComponent source, final Transferable data, final int action) {
        if (!new File(this.owner.path).exists()) {
            this.owner.dispose();
        }
    }

    @Override
    public int getSourceActions(final JComponent c) {
        // 2 is TransferHandler.MOVE, so copy and link are never offered.
        return 2;
    }

    @Override
    protected Transferable createTransferable(final JComponent c) {
        final ArrayList list = new ArrayList();
        list.add(new File(this.owner.path));
        return new FileTransferable(this.owner, list);
    }
}
