/*
 * Moves images between the clipboard or a drop and the selected box of a BoxView, and offers only
 * the standard image flavor. canImportImage filters drops by the current selection and by
 * preferences. importImage fills the selected box or, with nothing selected, builds a new article
 * and rectangle box at the drop point and sizes it from the image. It then refreshes the document
 * and the selection.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageTransfer implements ClipboardOwner, Transferable {
    private static final Logger logger = LoggerFactory.getLogger(ImageTransfer.class);
    /**
     * Single-entry list; index 0 is the only flavor this class offers or accepts.
     */
    private final static DataFlavor[] imageFlavors = {
        DataFlavor.imageFlavor,};
    private Image image;

    private ImageTransfer(Image image) {
        this.image = image;
    }

    /**
     * *********** TRANSFERABLE ****************************************
     */
    @Override
    public Object getTransferData(DataFlavor flavor) {
        if (imageFlavors[0].equals(flavor)) {
            return image;
        }

        return null;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return imageFlavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return imageFlavors[0].equals(flavor);
    }

    @Override
    public void lostOwnership(Clipboard cb, Transferable t) {
    }

    public static Transferable createTransferable(JComponent comp) {
        BoxView doc = (BoxView) comp;
        BoxElement box = doc.getSelectedItem();

        // Without a selected box, item list and content, null is returned and no transfer starts.
        if (box != null && box.getItemList() != null && box.getContent() != null) {
            return new ImageTransfer(box.getContent().getImage());
        }

        return null;
    }

    public static boolean importImage(JComponent comp, Transferable t) {
        BoxView doc = (BoxView) comp;
        BoxElement box = doc.getSelectedItem();
        // Stays null unless a new box is created below; later it marks that the new box still
        // needs sizing and its article still needs adding to the document.
        Article article = null;

        try {

            if (!t.isDataFlavorSupported(imageFlavors[0])) {
                return false;
            }

            /* create new */
            if (box == null) {

                article = new Article(null);
                article.appendText('\n');

                box = new RectangleBox(article);
                box.setHasText(false);
                // The page under the drop point turns the drop into page-local coordinates; the
                // box gets a 250 by 250 frame at the snapped point and is resized to the image
                // later.
                int idx = doc.getDocument().getPageSequence().findPageIndex(doc.getDropX(), doc.getDropY());
                double boxx = doc.getDropX() - doc.getDocument().getPageSequence().getPageLeft(idx);
                double boxy = doc.getDropY() - doc.getDocument().getPageSequence().getPageTop(idx);
                box.setColumn(idx);
                ((RectangleBox) box).setFrameFromPoint(box.snapPoint(boxx, boxy), 250, 250);
            }

            if (!box.setImageObject((Image) t.getTransferData(imageFlavors[0]))) {
                Dialogs.showError(Messages2.get("LoadImage.NotAValidImageFile"));
                return false;
            }

            if (article != null) { // initialize new box
                Document3 imgs = box.getContent();

                // Scale is 72 divided by the preferred resolution; the default 300 gives 0.24 on
                // both axes, and the box then takes the scaled image size.
                int imgRes = Preferences.getInt("Image.Resolution", 300);
                imgs.setScaleX(72f / imgRes);
                imgs.setScaleY(72f / imgRes);
                imgs.setPositionMode(2);
                ((RectangleBox) box).setWidth(imgs.getScaledWidth());
                ((RectangleBox) box).setHeight(imgs.getScaledHeight());

                box.invalidate();
                doc.getDocument().addArticle(article);

                Main.getMainFrame().updateMode(0);

            } else {
                Main.getMainFrame().updateMode(2);
            }

            doc.clearSelectedItems();
            doc.selectItem(box);

            doc.getDocument().updateChangedPages();
            doc.getDocument().refreshPendingPages();
            doc.getView().suspendSync();

            return true;

        } catch (Exception ex) {
            // Any failure, including an unreadable transfer, is logged and reported as a refused
            // import.
            logger.warn("", ex);
            return false;
        }
    }

    public static boolean canImportImage(JComponent comp, DataFlavor[] df) {
        BoxView doc = (BoxView) comp;
        BoxElement box = doc.getSelectedItem();

        // With nothing selected, a true DropWithoutBoxCheck preference refuses the drop; with a
        // selection, a text box is refused unless DropGraphicBoxCheck is true, and content with a
        // nonzero left margin is refused as well.
        if (box == null) {
            if (Preferences.getBoolean("Image.DropWithoutBoxCheck", false)) {
                return false;
            }
        } else {
            if (box.hasText() && !Preferences.getBoolean("Image.DropGraphicBoxCheck", false)) {
                return false;
            }

            Document3 imgs = box.getContent();

            if (imgs != null && imgs.getLeftMargin() != 0) {
                return false;
            }
        }

        for (int i = 0, cnt = df.length; i < cnt; i++) {
            if (imageFlavors[0].equals(df[i])) {
                return true;
            }
        }

        return false;
    }
}
