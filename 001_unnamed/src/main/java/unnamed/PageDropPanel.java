/*
 * A thumbnail strip whose pages act as sources: it shows no selection or spacers, and one shared
 * mouse handler either drags a page or calls movePages. movePages chooses target pages from the
 * destination sequence's minimum column, and transferPages clones the source articles onto each
 * target page, then hands the page's earlier images and overflow text to the new boxes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;

@SuppressWarnings("serial")
public class PageDropPanel extends PageThumbPanel {

    private MouseInputAdapter mouseHandler = new PageDragListener(this);

    public PageDropPanel(Document2 document, int page) {
        super(document, page, 0);
    }

    @Override
    public boolean isPageSelected(int pageNb) {
        return false;
    }

    @Override
    public boolean showSpacers() {
        return false;
    }

    @Override
    public void onPanelCreated(JComponent comp) {
        comp.addMouseListener(mouseHandler);
    }

    // Copy articles of pages
    final void movePages(JComponent comp) {
        // Everything between beginTransaction and commitTransaction forms one undo step, so a single undo
        // reverts the whole transfer.
        DocumentFrame viewer = Main.getMainFrame().getActiveDocument();
        Document2 desDoc = viewer.getDocument();
        int desPage = 0;
        desDoc.getUndoManager().beginTransaction();
        // The source document and page number travel on the pressed component as client
        // properties.
        Document2 srcDoc = (Document2) comp.getClientProperty("EDOC_DOCUMENT");
        int srcPage = (Integer) comp.getClientProperty("EDOC_PAGE");
        // Target choice by minimum column: 1 targets page 1, 2 targets page 3, a value equal to
        // the page count targets that page, and any other value targets a whole spread.
        int min = desDoc.getPageSequence().getMinColumns();
        if (min == 1) {
            transferPages(srcDoc, srcPage, desDoc, min);
        } else if (min == 2) {
            transferPages(srcDoc, srcPage, desDoc, min + 1);
        } else if (min == desDoc.getPageCount()) {
            transferPages(srcDoc, srcPage, desDoc, min);
        } else {
            // transfer both pages of spread
            srcPage = (srcPage / 2) * 2;
            desPage = (min / 2) * 2;
            transferPages(srcDoc, srcPage, desDoc, desPage);
            transferPages(srcDoc, (srcPage + 1), desDoc, (desPage + 1));
        }

        desDoc.getUndoManager().commitTransaction();
        desDoc.updateChangedPages();
        desDoc.refreshPendingPages();
        viewer.suspendSync();
        viewer.refreshView();
    }

    private void transferPages(Document2 srcDoc, int srcPage, Document2 desDoc, int desPage) {
        ArrayList<Article> srcArticles = srcDoc.getArticlesOnPage(srcPage);
        if (srcArticles == null) {
            return;
        }

        // desBoxes and desArticles are parallel lists, indexed alike, of the page's boxes before
        // the copy, sorted left to right.
        ArrayList<BoxElement> desBoxes = desDoc.getPageElements(desPage);
        Collections.sort(desBoxes, BoxElement.X_ORDER);
        ArrayList<Article> desArticles = new ArrayList<Article>(desBoxes.size());
        for (int i = 0; i < desBoxes.size(); i++) {
            desArticles.add(desBoxes.get(i).getItemList());
        }

        // Remove empty destination boxes in desDoc
        for (int j = desBoxes.size() - 1; j >= 0; j--) {
            BoxElement box = desBoxes.get(j);
            Article article = box.getItemList();
            if (box.hasContainer() || article.removeBoxIfEmpty(box) == -2) {
                desBoxes.remove(j);
                desArticles.remove(j);
            }
        }

        // Clone src Articles in desDoc
        for (int j = 0; j < srcArticles.size(); j++) {
            Article article = srcArticles.get(j);
            if (article.getDocument() != desDoc) {
                article.copyToSection(desDoc, desPage);
            }
        }

        int desA = 0;
        int desB = 0;

        // Rereading the page now also yields the copied boxes; boxes still in desBoxes are skipped
        // by identity, so only new boxes get filled.
        ArrayList<BoxElement> boxes = desDoc.getPageElements(desPage);
        Collections.sort(boxes, BoxElement.X_ORDER);
        for (int i = 0; i < boxes.size(); i++) {
            BoxElement box = boxes.get(i);
            if (UnitUtils.indexOfIdentity(desBoxes, box) != -1) {
                continue;
            }

            // We need a new image:
            if (!box.hasText()) {
                if (box.getContent() == null) {
                    // desB is one cursor shared by all new image boxes, so each kept box gives its
                    // content at most once, in left-to-right order, and kept boxes without content
                    // are passed over.
                    while (desB < desBoxes.size()) {
                        BoxElement savedBox = desBoxes.get(desB);
                        desB++;
                        if (savedBox.getContent() == null) {
                            continue;
                        }
                        box.setContent(savedBox.getContent());
                        box.invalidate();
                        if (Preferences.getInt("Image.Position", 1) == 2) {
                            box.autoPosition();
                        }
                        break;
                    }
                }
                continue;
            }

            // We need a new text Overflow box
            Article article = box.getItemList();
            // desA likewise moves past every candidate it tests; the first remaining destination
            // article that passes allBoxesOfKind for this page and holds more than one item
            // replaces the new article's content, which is cut first.
            while (desA < desArticles.size()) {
                Article desArticle = desArticles.get(desA);
                desA++;
                if (desArticle.allBoxesOfKind(desPage)) {
                    if (desArticle.getItemCount() > 1) {
                        article.cutAll();
                        article.insertItems(desArticle.getAllContent(), 0);
                        break;
                    }
                }
            }
        }
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append("\n");
        b.append("\nmouseListener: ");
        b.append(mouseHandler);
        return b.toString();
    }
}
