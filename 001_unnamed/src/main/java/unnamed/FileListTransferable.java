/*
 * Carries a file list out of a ThumbnailHost selection and drops image files into a BoxView
 * document. With a box selected, the files fill that box and then other selectable boxes in its
 * column, taken in X_ORDER. Filling stops at the first box that holds text. With no selection, a
 * new rectangle box is made at the drop point for the first file. All edits share one document
 * undo transaction, and canImportFlavors screens drops with preference checks before they are
 * offered.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transferable carrying a list of files; also imports dropped image files
 * into the boxes of the document.
 */
public class FileListTransferable implements ClipboardOwner, Transferable {

    private static final Logger LOG = LoggerFactory.getLogger(FileListTransferable.class);
    private static final DataFlavor[] FLAVORS = new DataFlavor[]{DataFlavor.javaFileListFlavor};
    /**
     * List returned for the file-list flavor; it is set once by the private constructor.
     */
    private List files;

    private FileListTransferable(List files) {
        this.files = files;
    }

    @Override
    public Object getTransferData(DataFlavor df) {
        if (FLAVORS[0].equals(df)) {
            return files;
        } else {
            return null;
        }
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

    /**
     * Returns null unless the component is a ThumbnailHost with at least one selected file;
     * Arrays.asList wraps the array rather than copying it.
     */
    public static Transferable createTransferableFor(JComponent c) {
        if (c instanceof ThumbnailHost) {
            ThumbnailHost sl = (ThumbnailHost) c;
            File[] files = sl.getSelection().getSelectedFiles();
            if (files != null && files.length > 0) {
                return new FileListTransferable(Arrays.asList(files));
            }
        }
        return null;
    }

    public static boolean importTransferable(JComponent c, Transferable transferable) {

        BoxView bc = (BoxView) c;
        BoxElement he = bc.getSelectedItem();
        Document2 hf = bc.getDocument();
        boolean imported = false;

        // Opened before any edit so that every box change from this drop undoes together. The
        // catch below means the commit still runs after an exception.
        hf.getUndoManager().beginTransaction();

        try {
            if (transferable.isDataFlavorSupported(FLAVORS[0])) {
                Iterator i = ((List) transferable.getTransferData(FLAVORS[0])).iterator();
                if (he != null) {

                    BoxElement current = he;
                    ArrayList boxes = new ArrayList();
                    ArrayList columnBoxes = hf.getSelectableOnPage(he.getColumn());

                    for (int j = 0; j < columnBoxes.size(); j++) {
                        BoxElement bg = (BoxElement) columnBoxes.get(j);
                        Document3 gi = bg.getContent();
                        // Keeps only boxes with no content or with a zero left margin on their
                        // content, the same condition that lets an image be placed below.
                        if (gi == null || gi.getLeftMargin() == 0) {
                            boxes.add(bg);
                        }
                    }

                    // Sorting and rotating put the selected box first, so later files go to the
                    // boxes after it and wrap around. For example, [A, B, S, C] with S at index 2
                    // becomes [S, C, A, B].
                    if (boxes.size() > 1) {
                        Collections.sort(boxes, BoxElement.X_ORDER);
                        int selIndex = UnitUtils.indexOfIdentity(boxes, current);
                        if (selIndex > 0) {
                            Collections.rotate(boxes, -selIndex);
                        }
                    }

                    // The file iterator i drives the loop, while j only supplies the next target
                    // box. The first file goes to the selected box because current starts as he.
                    for (Iterator j = boxes.iterator(); i.hasNext();) {
                        File imgFile = (File) i.next();

                        if (!imgFile.isDirectory() && imgFile.canRead()) {

                            // After a successful placement current is null, so the next target
                            // comes from j, skipping the originally selected box by identity.
                            if (current == null) {
                                // don't reuse originally selected box
                                do {
                                    if (!j.hasNext()) {
                                        break;
                                    }

                                    current = (BoxElement) j.next();
                                } while (current == he);
                            }

                            // A box that holds text ends the whole drop unless
                            // Image.DropGraphicBoxCheck is set. Directories and unreadable files
                            // are skipped without using up a box.
                            if (!current.hasText() || Preferences.getBoolean("Image.DropGraphicBoxCheck", false)) {

                                Document3 gi = current.getContent();
                                if (gi != null && gi.getLeftMargin() != 0) {
                                    Dialogs.showWarning(Messages2.get("LoadImage.ImageProtected"));
                                } else {
                                    Document3 newGi = Document3.fromFile(imgFile);
                                    if (newGi != null) {
                                        newGi.setPositionMode(2);
                                        current.setAttribute("image", newGi);
                                        current.invalidate();
                                        // Null marks this box as filled, so the next file asks j
                                        // for a new target.
                                        current = null;
                                    }
                                }
                            } else {
                                break;
                            }
                        }

                        // Ends the drop once j has no box left, even if files remain.
                        if (!j.hasNext()) {
                            break;
                        }
                    }

                    // The mode switch and refresh happen only when the last handled file was
                    // placed. If the loop stopped at a text box, nothing is refreshed, but the
                    // drop still counts as imported.
                    if (current == null) {
                        Main.getMainFrame().updateMode(2);

                        bc.clearSelectedItems();
                        bc.selectItem(he);
                        bc.getDocument().updateChangedPages();
                        bc.getDocument().refreshPendingPages();
                        bc.getView().refreshView();
                    }
                    imported = true;

                } else {
                    // With no selection, a new article holding a single newline backs a rectangle
                    // box that is marked as having no text and will host the image.
                    Article a = new Article(null);

                    a.appendText('\n');

                    BoxElement g = new RectangleBox(a);
                    g.setHasText(false);

                    // The drop point is converted to coordinates on the page found under it by
                    // subtracting that page's left and top. The page index also becomes the box's
                    // column.
                    int pageIndex = hf.getPageSequence().findPageIndex(bc.getDropX(), bc.getDropY());
                    double x = bc.getDropX() - hf.getPageSequence().getPageLeft(pageIndex);
                    double y = bc.getDropY() - hf.getPageSequence().getPageTop(pageIndex);

                    g.setColumn(pageIndex);

                    ((RectangleBox) g).setFrameFromPoint(new Point2D.Double(x, y), 250.0, 250.0);

                    // Only the first dropped file is used when no box is selected.
                    if (i.hasNext()) {
                        File imgFile = (File) i.next();

                        Document3 gi = g.getContent();
                        if (gi != null && gi.getLeftMargin() != 0) {
                            Dialogs.showWarning(Messages2.get("LoadImage.ImageProtected"));
                        } else {
                            Document3 newGi = Document3.fromFile(imgFile);
                            if (newGi != null) {

                                g.setAttribute("image", newGi);

                                // The scale is 72 divided by the resolution preference; the
                                // default 300 gives 0.24 on both axes. The box is then resized to
                                // the image's scaled size.
                                int res = Preferences.getInt("Image.Resolution", 300);
                                newGi.setScaleX(72.0F / res);
                                newGi.setScaleY(72.0F / res);
                                ((RectangleBox) g).setWidth(newGi.getScaledWidth());
                                ((RectangleBox) g).setHeight(newGi.getScaledHeight());

                                newGi.setPositionMode(2);

                                // The article is added only after a valid image has loaded, so a
                                // failed load leaves the document unchanged.
                                hf.addArticle(a);
                                g.invalidate();

                                Main.getMainFrame().updateMode(0);
                                bc.clearSelectedItems();
                                bc.selectItem(g);
                                hf.updateChangedPages();
                                hf.refreshPendingPages();
                                bc.getView().refreshView();

                            } else {
                                Dialogs.showWarning(Messages2.get("LoadImage.NotAValidImageFile"));
                            }
                        }
                    }
                    // Counts as imported even when the image was invalid or no file was present.
                    imported = true;
                }
            }
        } catch (Exception ex) {
            LOG.warn("", ex);
            imported = false;
        }

        hf.getUndoManager().commitTransaction();
        return imported;
    }

    /**
     * Casts the component to BoxView, so callers must check the type first. With no selection, the
     * drop is refused when Image.DropWithoutBoxCheck is set. A selected box holding text is
     * refused unless Image.DropGraphicBoxCheck is set. A box whose content has a non-zero left
     * margin is also refused. Otherwise the file-list flavor must be among the offered flavors.
     */
    public static boolean canImportFlavors(JComponent c, DataFlavor[] flavors) {

        BoxView bc = (BoxView) c;
        BoxElement he = bc.getSelectedItem();

        if (he == null) {
            if (Preferences.getBoolean("Image.DropWithoutBoxCheck", false)) {
                return false;
            }
        } else if (!he.hasText() || Preferences.getBoolean("Image.DropGraphicBoxCheck", false)) {
            Document3 gi = he.getContent();
            if (gi != null && gi.getLeftMargin() != 0) {
                return false;
            }
        } else {
            return false;
        }

        int i = 0;
        for (int fmax = flavors.length; i < fmax; ++i) {
            if (FLAVORS[0].equals(flavors[i])) {
                return true;
            }
        }
        return false;
    }
}
