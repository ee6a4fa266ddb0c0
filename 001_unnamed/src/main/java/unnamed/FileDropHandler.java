/*
 * Accepts drops that offer a Java file list and opens the first dropped file through
 * FileDropTransferable; a null transferable is refused.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class FileDropHandler extends TransferHandler {

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        return FileDropTransferable.supportsFlavors(c, flavors);
    }

    @Override
    public boolean importData(JComponent comp, Transferable transferable) {
        return transferable == null ? false : FileDropTransferable.importFiles(comp, transferable);
    }
}
