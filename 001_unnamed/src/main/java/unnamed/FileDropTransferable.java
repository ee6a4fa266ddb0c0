/*
 * Provides static helpers that test for the Java file-list flavor and open a dropped file as a
 * document. The instance methods expose the files field under that single flavor.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileDropTransferable implements ClipboardOwner, Transferable {

    private static final Logger LOG = LoggerFactory.getLogger(FileDropTransferable.class);
    private static final DataFlavor[] FLAVORS = new DataFlavor[]{DataFlavor.javaFileListFlavor};

    @Override
    public Object getTransferData(DataFlavor df) {
        if (FLAVORS[0].equals(df)) {
            return files;
        }
        return null;
    }

    /**
     * Scans the offered flavors in order and returns true at the first one equal to the file-list
     * flavor; an empty array gives false.
     */
    public static boolean supportsFlavors(JComponent cc, DataFlavor[] flavors) {
        int i = 0;
        for (int fmax = flavors.length; i < fmax; ++i) {
            if (FLAVORS[0].equals(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return FLAVORS;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return FLAVORS[0].equals(flavor);
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    public static boolean importFiles(JComponent com, Transferable transferable) {

        try {
            if (transferable.isDataFlavorSupported(FLAVORS[0])) {
                // Only the first entry of the dropped list is considered; any further files are
                // ignored.
                Iterator i = ((List) transferable.getTransferData(FLAVORS[0])).iterator();
                if (i.hasNext()) {
                    File file = (File) i.next();
                    // A directory, an unreadable file or an empty list returns false without
                    // opening anything.
                    if (!file.isDirectory() && file.canRead()) {
                        OpenDocumentAction.openFile(file.getAbsolutePath());
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including a payload that is not a List of File, is logged and reported
            // as not imported.
            LOG.warn("", ex);
        }
        return false;
    }

    private ArrayList files;
}
