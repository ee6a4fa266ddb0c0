/*
 * Drags a whole page, as a document and a page number, and drops it either onto a spacer between
 * pages or onto a page in a BoxView. The transferable hands itself over as the data, so the
 * receiver reads the source document and page directly. A spacer drop passes both page numbers to
 * a PageManager inside one undo transaction and then jumps to the moved page. A page drop from
 * another document replaces the boxes on the target page with copies of the source page's
 * articles, carrying over outline and overlay styles, text and image content from the replaced
 * boxes where they match.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageTransfer implements ClipboardOwner, Transferable {
    private static final Logger logger = LoggerFactory.getLogger(PageTransfer.class);
    /**
     * Private flavor built from this class; only PageTransfer instances offer it, and both accept
     * checks compare against it.
     */
    private final static DataFlavor pageFlavor = new DataFlavor(PageTransfer.class, "page");
    private final static DataFlavor[] pageFlavors = {pageFlavor,};
    private Document2 document;
    private int page;

    private PageTransfer(Document2 doc, int page) {
        this.document = doc;
        this.page = page;
    }

// Accessors
    public Document2 getDocument() {
        return document;
    }

    public int getPage() {
        return page;
    }

    /**
     * *********** TRANSFERABLE ****************************************
     */
    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return pageFlavors;
    }

    @Override
    public void lostOwnership(Clipboard cb, Transferable t) {
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor df) {
        return pageFlavor.equals(df);
    }

    @Override
    public Object getTransferData(DataFlavor df) {
        if (pageFlavor.equals(df)) {
            // Returns itself, so importers read getDocument and getPage from the transferable.
            return this;
        } else {
            return null;
        }
    }

    public static Transferable createTransferable(JComponent comp) {
        // Source document and page number come from client properties on the dragged component; a
        // page of 0 or less starts no drag.
        Document2 doc = (Document2) comp.getClientProperty("EDOC_DOCUMENT");
        Integer page = (Integer) comp.getClientProperty("EDOC_PAGE");

        if (page > 0) {
            return new PageTransfer(doc, page.intValue());
        } else {
            return null;
        }
    }

    public static boolean importTransferable(JComponent comp, Transferable t) {
        if (comp instanceof BoxView) {
            return importIntoBox((BoxView) comp, t);
        } else if (comp instanceof SpacerPanel) {
            return importIntoSpacer((SpacerPanel) comp, t);
        }

        return false;
    }

    public static boolean importIntoSpacer(SpacerPanel page2, Transferable t) {
        try {
            if (t.isDataFlavorSupported(pageFlavor)) {
                PageTransfer pt = (PageTransfer) t.getTransferData(pageFlavor);
                Document2 sdoc = pt.getDocument();
                int sourcePageNumber = pt.getPage();
                // EDOC_PAGE on the spacer gives the target position, which is passed to
                // setPageRange together with the source page.
                int targetPageNumber = ValueConverter.toInt(page2.getClientProperty("EDOC_PAGE"));

                // The move runs in one undo transaction; finally commits it even when setPageRange
                // or showError throws.
                sdoc.getUndoManager().beginTransaction();
                int result;
                try {
                    PageManager pm = new PageManager(sdoc);
                    result = pm.setPageRange(sourcePageNumber, targetPageNumber);
                    pm.showError(result);
                } finally {
                    sdoc.getUndoManager().commitTransaction();
                }

                sdoc.updateChangedPages();
                sdoc.refreshPendingPages();

                DocumentFrame df = Main.getMainFrame().getActiveDocument();
                df.suspendSync();
                df.setSelected(true);
                df.refreshView();

                // A zero result means the move went through. Moving forward shows the target page,
                // and moving backward shows the target plus the format's wire count: source 5,
                // target 2 and a count of 4 go to page 6.
                if (result == 0) {
                    if (sourcePageNumber <= targetPageNumber) {
                        GotoAction.gotoPage(targetPageNumber);
                    } else {
                        GotoAction.gotoPage(
                                targetPageNumber + sdoc.getPageSequence().getFormat().getWireCount());
                    }
                }

                return true;
            }
        } catch (Exception ex) {
            logger.warn("", ex);
        }

        return false;
    }

    /**
     * compares objects taking possible nullness.
     *
     * @param o1 first object
     * @param o2 second object
     * @return result of equals function or check for nulls.
     */
    private static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static boolean importIntoBox(BoxView comp, Transferable t) {
        try {
            if (t.isDataFlavorSupported(pageFlavor)) {
                PageTransfer pt = (PageTransfer) t.getTransferData(pageFlavor);
                Document2 sdoc = pt.getDocument();
                int pageNumber = pt.getPage();
                Document2 tdoc = comp.getDocument();
                int idx = tdoc.getPageSequence().findPageIndex(comp.getDropX(), comp.getDropY());

                // Only drops from a different document, compared by reference, onto a page whose
                // index is above 0 are handled; otherwise the method falls through to return
                // false.
                if (sdoc != tdoc && idx > 0) {
                    tdoc.getUndoManager().beginTransaction();
                    BoxElement firstNew = null;
                    try {

                    /* slot 1: remove old boxes and record their styles */
                    ArrayList trg = tdoc.getPageElements(idx);
                    // Sorted by X_ORDER so that trg and trgArticles share indices, each article
                    // belonging to the box at the same position.
                    Collections.sort(trg, BoxElement.X_ORDER);
                    ArrayList trgArticles = new ArrayList(trg.size());

                    for (int i = 0; i < trg.size(); i++) {
                        trgArticles.add(((BoxElement) trg.get(i)).getItemList());
                    }

                    // The first text box and the first image box seen set the reference outline
                    // and overlay; each Equal flag stays true only while every later box of that
                    // kind matches, with nulls compared by equalsNullSafe. Because the walk runs
                    // backwards, the first box seen is the last one in X_ORDER.
                    StrokeStyle textOutline = null;
                    StrokeStyle imageOutline = null;
                    DropShadow textOverlay = null;
                    DropShadow imageOverlay = null;
                    boolean textOutlineFirst = true;
                    boolean imageOutlineFirst = true;
                    boolean textOutlineEqual = true;
                    boolean imageOutlineEqual = true;
                    boolean textOverlayEqual = true;
                    boolean imageOverlayEqual = true;

                    // Walks backwards so that remove(i) does not shift entries still to be
                    // visited. Boxes in a container, or whose removeBoxIfEmpty returns -2, are
                    // dropped from both lists, so afterwards trg holds only the boxes taken off
                    // the page. An article left with no boxes is removed from the document.
                    for (int i = trg.size() - 1; i >= 0; i--) {
                        BoxElement box = (BoxElement) trg.get(i);
                        Article trgArticle = box.getItemList();

                        if (box.hasContainer() || trgArticle.removeBoxIfEmpty(box) == -2) {
                            trg.remove(i);
                            trgArticles.remove(i);
                        } else {
                            if (trgArticle.getBoxCount() == 0) {
                                tdoc.removeArticle(trgArticle);
                            }

                            StrokeStyle o = box.getOutline();
                            DropShadow ov = box.getOverlay();

                            if (box.hasText()) {
                                if (textOutlineFirst) {
                                    textOutline = o;
                                    textOverlay = ov;
                                    textOutlineFirst = false;
                                }

                                if (textOutlineEqual) {
                                    textOutlineEqual = equalsNullSafe(textOutline, o);
                                }

                                if (textOverlayEqual) {
                                    textOverlayEqual = equalsNullSafe(textOverlay, ov);
                                }
                            } else {
                                if (imageOutlineFirst) {
                                    imageOutline = o;
                                    imageOverlay = ov;
                                    imageOutlineFirst = false;
                                }

                                if (imageOutlineEqual) {
                                    imageOutlineEqual = equalsNullSafe(imageOutline, o);
                                }

                                if (imageOverlayEqual) {
                                    imageOverlayEqual = equalsNullSafe(imageOverlay, ov);
                                }
                            }
                        }
                    }

                    /* slot 2: copy new text */
                    ArrayList src = sdoc.getArticlesOnPage(pageNumber);

                    // Each article on the source page is copied into the target document at this
                    // page index.
                    for (int i = 0; i < src.size(); i++) {
                        Article sa = (Article) src.get(i);
                        sa.copyToSection(tdoc, idx);
                    }

                    /* slot 3: reuse boxes */
                    ArrayList tboxes = tdoc.getPageElements(idx);
                    // Re-reads the page after copying, again in X_ORDER; a box not found by
                    // identity in trg counts as new, and the first such box becomes the selection
                    // afterwards.
                    Collections.sort(tboxes, BoxElement.X_ORDER);


                    for (int i = 0; i < tboxes.size(); i++) {
                        BoxElement tbox = (BoxElement) tboxes.get(i);

                        if (UnitUtils.indexOfIdentity(trg, tbox) == -1) {
                            if (firstNew == null) {
                                firstNew = tbox;
                            }

                            if (tbox.hasText()) {
                                // Shared styles are applied only when all removed boxes of that
                                // kind agreed and the new box's mode is 0.
                                if (textOutlineEqual && tbox.getMode() == 0) {
                                    tbox.setOutline(textOutline);
                                }

                                if (textOverlayEqual && tbox.getMode() == 0) {
                                    tbox.setOverlay(textOverlay);
                                }

                                Article trgArticle = tbox.getItemList();

                                // A new text article holding more than one item keeps its copied
                                // content. Otherwise it takes all the content of the first
                                // remembered article that has the same level, passes
                                // allBoxesOfKind for this page and holds more than one item. That
                                // article is then removed from trgArticles so it is used only
                                // once.
                                if (trgArticle.getItemCount() > 1) {
                                    continue;
                                }

                                int level = trgArticle.getLevel();

                                for (int h = 0; h < trgArticles.size(); h++) {
                                    Article sourceArticle = (Article) trgArticles.get(h);

                                    if (sourceArticle.getLevel() == level
                                            && sourceArticle.allBoxesOfKind(idx)
                                            && sourceArticle.getItemCount() > 1) {
                                        trgArticle.cutAll();
                                        trgArticle.insertItems(sourceArticle.
                                                getAllContent(), 0);
                                        trgArticles.remove(h);

                                        break;
                                    }
                                }
                            } else {
                                // An image box without content takes the content of the first
                                // removed box that has some, and that box leaves trg so no two new
                                // boxes get the same old image. An Image.Position preference of 2
                                // also calls autoPosition.
                                if (tbox.getContent() == null) {
                                    if (imageOutlineEqual && tbox.getMode() == 0) {
                                        tbox.setOutline(imageOutline);
                                    }

                                    if (imageOverlayEqual && tbox.getMode() == 0) {
                                        tbox.setOverlay(
                                                DropShadow.copyOf(imageOverlay));
                                    }

                                    for (int h = 0; h < trg.size(); h++) {
                                        BoxElement old = (BoxElement) trg.get(h);

                                        if (old.getContent() != null) {
                                            tbox.setContent(old.getContent());
                                            tbox.invalidate();

                                            if (Preferences.getInt(
                                                    "Image.Position",
                                                    1) == 2) {
                                                tbox.autoPosition();
                                            }

                                            trg.remove(h);

                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    } finally {
                        // Committed in finally so the transaction closes even when copying fails;
                        // the exception then reaches the outer catch.
                        tdoc.getUndoManager().commitTransaction();
                    }

                    tdoc.updateChangedPages();
                    tdoc.refreshPendingPages();
                    // firstNew can be null when no new box appeared on the page.
                    comp.getView().selectElement(firstNew);
                    comp.getView().suspendSync();
                    comp.getView().setSelected(true);

                    return true;
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and the drop is reported as refused.
            logger.warn("", ex);
        }

        return false;
    }

    public static boolean canImportPage(JComponent comp, DataFlavor[] df) {
        // Accepts when any offered flavor is the page flavor; comp is not consulted.
        for (int i = 0, cnt = df.length; i < cnt; i++) {
            if (pageFlavors[0].equals(df[i])) {
                return true;
            }
        }

        return false;
    }
}
