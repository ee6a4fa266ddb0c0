/*
 * Wraps a list of files as a Transferable offering only DataFlavor.javaFileListFlavor. For that
 * flavour getTransferData returns the stored list; for any other flavour it returns null rather
 * than throwing. lostOwnership does nothing.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;

class FileTransferable implements ClipboardOwner, Transferable {
    private final DataFlavor flavor;
    private ArrayList files;
    final AutoUpdateDialog owner;

    FileTransferable(final AutoUpdateDialog owner, final ArrayList files) {
        super();
        this.owner = owner;
        this.flavor = DataFlavor.javaFileListFlavor;
        this.files = files;
    }

    @Override
    public Object getTransferData(final DataFlavor flavor) {
        // Returns the same list instance on every call, not a copy.
        if (this.flavor.equals(flavor)) {
            return this.files;
        }
        return null;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { this.flavor };
    }

    @Override
    public boolean isDataFlavorSupported(final DataFlavor flavor) {
        return this.flavor.equals(flavor);
    }

    @Override
    public void lostOwnership(final Clipboard clipboard, final Transferable contents) {
    }
}
