/*
 * Carries selected article content through the clipboard or drag and drop, both as the raw element
 * list under a private flavor and as plain text built by joinChars. importText prefers the element
 * list and falls back to a string. It inserts into the selected article only when that article has
 * a marked box.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextTransfer implements ClipboardOwner, Transferable {
    private static final Logger logger = LoggerFactory.getLogger(TextTransfer.class);
    private final static DataFlavor textFlavor = new DataFlavor(TextTransfer.class, "text");
    private final static DataFlavor[] textFlavors = {
        textFlavor,
        DataFlavor.stringFlavor,
    };
    private ArrayList chars;

    private TextTransfer(ArrayList v) {
        chars = v;
    }

    /**
     * *********** TRANSFERABLE ****************************************
     */
    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // Advertises only the string flavor, while isDataFlavorSupported and getTransferData also
        // answer to the private text flavor.
        return new DataFlavor[]{DataFlavor.stringFlavor};
    }

    @Override
    public void lostOwnership(Clipboard cb, Transferable t) {
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return textFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor df) {
        if (textFlavor.equals(df)) {
            return chars;
        } else if (DataFlavor.stringFlavor.equals(df)) {
            // Plain text is rebuilt from the stored elements on each request.
            return joinChars(chars);
        }

        return null;
    }

    public static Transferable createTransferable(JComponent comp) {
        BoxView doc = (BoxView) comp;
        Article article = doc.getSelectedItemData();

        if (article != null) {
            ArrayList v = article.getSelectedContent();

            if (v != null) {
                return new TextTransfer(v);
            }
        }

        return null;
    }

    public static boolean importText(JComponent comp, Transferable t) {
        BoxView doc = (BoxView) comp;
        Article article = doc.getSelectedItemData();

        // Refused unless the view has a selected article with a marked box, checked before any
        // flavor is read.
        if (article == null || !article.hasMarkedBox()) {
            return false;
        }

        try {
            // The private flavor comes first, so element lists are inserted whole through
            // insertItemList; strings go through insertString. A null payload in either case
            // refuses the import.
            if (t.isDataFlavorSupported(textFlavor)) {
                ArrayList v = (ArrayList) t.getTransferData(textFlavor);

                if (v == null) {
                    return false;
                }

                article.insertItemList(v);
                doc.getDocument().refreshPendingPages();
                doc.getView().suspendSync();

                return true;
            } else if (t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                String s = (String) t.getTransferData(DataFlavor.stringFlavor);

                if (s == null) {
                    return false;
                }

                article.insertString(s);
                doc.getDocument().refreshPendingPages();
                doc.getView().suspendSync();
            } else {
                return false;
            }

            return true;
        } catch (Exception ex) {
            // Failures are logged and reported as a refused import.
            logger.warn("", ex);
            return false;
        }
    }

    public static boolean canImportText(
            JComponent comp, DataFlavor[] df) {
        // Either of the two text flavors is enough to accept.
        for (int i = 0, cnt = df.length; i < cnt; i++) {
            if (textFlavors[0].equals(df[i]) || textFlavors[1].equals(
                    df[i])) {
                return true;
            }
        }

        return false;
    }

    public static String joinChars(ArrayList v) {
        if (v == null) {
            return null;
        }

        // Maps each Element2 to one char from getCode, so elements with codes a and b give ab; an
        // empty list gives an empty string, and null gives null.
        char[] buf = new char[v.size()];

        for (int i = 0; i < buf.length; i++) {
            buf[i] = ((Element2) v.get(i)).getCode();
        }

        return new String(buf);
    }
}
