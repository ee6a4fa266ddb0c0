/*
 * Holds a document's metadata, save history, page masters, page sequence and articles, and answers
 * page-based queries over the boxes those articles own. Loading feeds children through addChild,
 * which routes them by type into the article list, the page-master list, the history or the page
 * sequence. Page edits (insert, move, swap, remove) keep two things in step: the PageView order in
 * pageList and the page number each box stores in its "page" attribute and returns from getColumn.
 * Box queries walk the articles in list order and each article's boxes in box order, filtering by
 * that page number, hasText or hasContainer. Changed pages are collected in a set and later
 * re-segmented by updateChangedPages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Font;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class Document2 extends BaseNode {

    private String title;
    private String author;
    private String subject;
    /**
     * Both visibility flags start true for a new document.
     */
    private boolean familyVisible = true;
    private boolean compatibleVisible = true;
    private String version;
    private String dateCreation;
    private String userName;
    private String compatibleCode;
    private String code;
    private String family;
    private String name;
    private String modelType;
    private byte[] thumbnail;
    private String path;
    private String filename;
    private HistoryList history;
    private PageSequence2 pageList;
    /**
     * Holds the Article children in the order they were added; each box query and page edit walks
     * this list, and removeArticle takes entries out of it.
     */
    private ArrayList pages = new ArrayList();
    /**
     * PageMaster children, searched by name in getPageMaster.
     */
    private ArrayList objects = new ArrayList();
    /**
     * Integer page numbers queued by markPageChanged; being a set, marking a page twice queues it
     * once, and updateChangedPages empties it after use.
     */
    private HashSet changedPages = new HashSet();

    /**
     * The creation date is stamped with the current time in the default locale's date-time format.
     * A loaded document can overwrite it through setDateCreation.
     */
    public Document2(XmlElement parent) {
        super(parent);
        setDateCreation(DateFormat.getDateTimeInstance().format(new Date()));
    }

    @Override
    public void addChild(XmlElement child) {
        // Children are routed by runtime type; anything that is not an Article, PageMaster or
        // HistoryList is cast to PageSequence2, so any other type throws ClassCastException. A
        // second HistoryList or PageSequence2 replaces the earlier one.
        if (child instanceof Article) {
            addArticle((Article) child);
        } else if (child instanceof PageMaster) {
            addObject((PageMaster) child);
        } else if (child instanceof HistoryList) {
            setHistory((HistoryList) child);
        } else {
            setPageList((PageSequence2) child);
        }
    }

    @Override
    public void removeChild(XmlElement child) {
        // Only articles are removed here; other child types are ignored.
        if (child instanceof Article) {
            removeArticle((Article) child);
        }
    }
    
    // accessors

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDocumentTitle() {
        // Unlike getTitle, never returns null: an untitled document shows the name the application
        // gives new documents.
        return title == null ? Main.getApp().newDocumentTitle() : title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean getFamilyVisible() {
        return familyVisible;
    }

    public void setFamilyVisible(boolean flag) {
        familyVisible = flag;
    }

    public boolean getCompatibleVisible() {
        return compatibleVisible;
    }

    public void setCompatibleVisible(boolean flag) {
        compatibleVisible = flag;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * This and the following string getters return an empty string for an unset field, while
     * getTitle, getVersion, getDateCreation, getPath and getFilename can return null.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setCompatibleCode(String compatibleCode) {
        this.compatibleCode = compatibleCode;
    }

    public String getCompatibleCode() {
        return compatibleCode == null ? "" : compatibleCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getFamily() {
        return family == null ? "" : family;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return modelType == null ? "" : modelType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] img) {
        thumbnail = img;
    }
    
    public void setDateCreation(String date) {
        dateCreation = date;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    /**
     * The file name kept in the "filename" attribute follows the path the document is saved to.
     */
    public void setPath(String path) {
        this.path = path;
        // getName keeps the last path segment, so a path ending in reports/q1.edoc gives q1.edoc;
        // clearing the path clears the file name as well, and setFilename can still override it
        // afterwards.
        filename = path == null ? null : new File(path).getName();
    }

    public String getPath() {
        return path;
    }

    /**
     * The path to derive export file names from: an unsaved document has the name the application
     * gives a new document.
     */
    public String getFilePath() {
        return path != null ? path : Main.getApp().newDocumentTitle();
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public String getFileType() {
        // Null when no file name is known; otherwise the extension as UnitUtils.extensionOf
        // reports it for that name.
        return filename == null ? null : UnitUtils.extensionOf(filename);
    }

    public void setHistory(HistoryList history) {
        this.history = history;
    }

    public HistoryList getHistory() {
        return history;
    }

    /**
     * Appends a history entry naming the saver and the save time, unless the Save.History
     * preference is false (it defaults to true). The history list is created on first use and
     * owned by this document.
     */
    public void markSaved() {
        if (!Preferences.getBoolean("Save.History", true)) {
            return;
        }

        if (history == null) {
            history = new HistoryList(this);
        }
        
        TripleTextElement entry = new TripleTextElement(null);
        entry.setParent(history);

        // A name built from preferences is stored in userName, so later saves and getUserName
        // reuse it. With both name parts empty the joined string is a single space, which trims to
        // empty and falls through to Unknown.
        if (userName == null || userName.trim().length() == 0) {
            userName = Preferences.getString("User.FirstName", "") + " " + Preferences.getString("User.LastName", "");
        }
        
        if (userName.trim().length() == 0) {
            userName = "Unknown";
        }

        // The first text is the trimmed name and the second the current date-time in the default
        // locale format; pushEntry may replace the entry from an earlier save of this session
        // instead of adding one.
        entry.setFirstText(userName.trim());
        entry.setSecondText(DateFormat.getDateTimeInstance().format(new Date()));
        history.pushEntry(entry);
    }
	
    public ArrayList getPageMasterList() {
        return objects;
    }
	
    public void addObject(PageMaster pageObj) {
        pageObj.setParent(this);
        objects.add(pageObj);
    }
	
    /**
     * Returns the first page master whose name matches by compareTo, or null when none does; name
     * must not be null, since it is the receiver of compareTo.
     */
    public PageMaster getPageMaster(String name) {
        for (int i = 0; i < objects.size(); i++) {
            PageMaster pageObj = (PageMaster) objects.get(i);

            if (name.compareTo(pageObj.getName()) == 0) {
                return pageObj;
            }
        }

        return null;
    }

    /**
     * Sets this document as the sequence's parent and replaces any previous sequence.
     */
    public void setPageList(PageSequence2 pages) {
        pages.setParent(this);
        pageList = pages;
    }
	
    public PageSequence2 getPageSequence() {
        return pageList;
    }
	
    public int getMaxLayer() {
        // Yields the largest getMaxBoxKind over all articles, or 0 when there are no articles.
        return computeMaxLayer(pages);
    }

    public void insertPage(int pageNo) {
        // pageNo is bounded to 1 through pageCount + 1, so a too-large number appends: with 3
        // pages, inserting at 9 becomes 4. The new page copies the decoration of the page before
        // it, or of page 1 when inserting at 1; an empty sequence leaves the decoration unset.
        pageNo = ValueConverter.clamp(1, pageNo, pageList.getPageCount() + 1);
        PageView page = new PageView(null);

        if (pageList.getPageCount() > 0) {
            page.setDecoration(pageList.getPage(Math.max(pageNo - 1, 1)).getDecoration());
        }

        // The sequence's insertPage takes pageNo - 1, while getPage above takes the page number
        // itself.
        pageList.insertPage(pageNo - 1, page);

        // Boxes on pageNo and later move up one page, e.g. inserting at 2 turns a box on page 2
        // into page 3 and one on 4 into 5; boxes on earlier pages stay.
        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (element.getColumn() >= pageNo) {
                    element.setAttribute("page", new Integer(element.getColumn() + 1));
                }
            }
        }

        // Each article getRulesFor returns for the new page number is copied onto it through
        // copyToSection; this runs after the shift, so the shift loop only saw boxes that existed
        // before the insert.
        ArrayList list = pageList.getRulesFor(pageNo);
        for (int i = 0; i < list.size(); i++) {
            Article rule = (Article) list.get(i);
            rule.copyToSection(this, pageNo);
        }
    }

    /**
     * Moves page fromPage to a new place and renumbers every affected box; equal page numbers, or
     * either one below 1 or above the page count, leave everything unchanged.
     */
    public void setPageRange(int fromPage, int toPage) {
        if (fromPage == toPage) {
            return;
        }

        if (fromPage < 1 || fromPage > pageList.getPageCount()) {
            return;
        }

        if (toPage < 1 || toPage > pageList.getPageCount()) {
            return;
        }

        // The boxes on fromPage are collected before any renumbering, because after the shift
        // below boxes from a neighbouring page carry fromPage's number and could no longer be told
        // apart.
        ArrayList fromElements = getPageElements(fromPage);
        PageView page = pageList.getPage(fromPage);

        // Moving forward, e.g. 2 to 4: boxes on 3 and 4 become 2 and 3, the collected boxes become
        // 4, PageViews 3 and 4 slide to slots 2 and 3, and the saved page lands at 4.
        if (toPage > fromPage) {
            for (int i = 0; i < pages.size(); i++) {
                Article article = (Article) pages.get(i);

                for (int j = 0; j < article.getBoxCount(); j++) {
                    BoxElement element = (BoxElement) article.getBoxes().get(j);

                    if (element.getColumn() > fromPage
                            && element.getColumn() <= toPage) {
                        element.setAttribute("page", new Integer(element.getColumn() - 1));
                    }
                }
            }

            for (int i = 0; i < fromElements.size(); i++) {
                ((BoxElement) fromElements.get(i)).setAttribute("page", new Integer(toPage));
            }

            // Each step copies the next PageView down one slot; the original at fromPage was kept
            // in page before the loop overwrote its slot.
            for (int i = fromPage; i < toPage; i++) {
                pageList.replacePage(i, pageList.getPage(i + 1));
            }

            pageList.replacePage(toPage, page);
        } else {
            for (int i = 0; i < pages.size(); i++) {
                Article article = (Article) pages.get(i);

                for (int j = 0; j < article.getBoxCount(); j++) {
                    BoxElement element = (BoxElement) article.getBoxes().get(j);

                    if (element.getColumn() > toPage && element.getColumn() < fromPage) {
                        element.setAttribute("page", new Integer(element.getColumn() + 1));
                    }
                }
            }

            for (int i = 0; i < fromElements.size(); i++) {
                ((BoxElement) fromElements.get(i)).setAttribute("page", new Integer(toPage + 1));
            }

            for (int i = fromPage; i > toPage + 1; i--) {
                pageList.replacePage(i, pageList.getPage(i - 1));
            }

            pageList.replacePage(toPage + 1, page);
        }
    }

    /**
     * Exchanges two pages and the boxes on them, with the same equality and range checks as
     * setPageRange.
     */
    public void swapPages(int fromPage, int toPage) {
        if (fromPage == toPage) {
            return;
        }

        if (fromPage < 1 || fromPage > pageList.getPageCount()) {
            return;
        }

        if (toPage < 1 || toPage > pageList.getPageCount()) {
            return;
        }

        // Both box lists are gathered before either is renumbered; gathering toPage's boxes after
        // the first loop would pick up the boxes just moved there and send them back.
        ArrayList fromElements = getPageElements(fromPage);
        ArrayList toElements = getPageElements(toPage);

        for (int i = 0; i < fromElements.size(); i++) {
            ((BoxElement) fromElements.get(i)).setAttribute("page", new Integer(toPage));
        }

        for (int i = 0; i < toElements.size(); i++) {
            ((BoxElement) toElements.get(i)).setAttribute("page", new Integer(fromPage));
        }

        // A temporary holds fromPage's view while the two slots are overwritten.
        PageView page = pageList.getPage(fromPage);
        pageList.replacePage(fromPage, pageList.getPage(toPage));
        pageList.replacePage(toPage, page);
    }

    public void removePage(int pageNo) {
        // The document keeps at least one page: the call returns when there are fewer than two
        // pages or pageNo is past the end.
        if (pageList.getPageCount() < 2 || pageNo > pageList.getPageCount()) {
            return;
        }

        // Iterates backwards because removeArticle shrinks `pages`, and a forward index would skip
        // the article after each removal.
        for (int i = pages.size() - 1; i >= 0; i--) {
            Article article = (Article) pages.get(i);
            // removeBoxesAtLevel drops this article's boxes for pageNo; an article left with no
            // boxes is then removed, which records an undo edit inside a transaction.
            article.removeBoxesAtLevel(pageNo);

            if (article.getBoxCount() == 0) {
                removeArticle(article);
            }
        }

        // The page itself is deleted only when no remaining article reports hasBoxOfKind(pageNo)
        // after the sweep; otherwise the PageView and every box page number are kept.
        ArrayList list = getArticlesOnPage(pageNo);

        if (list.size() == 0) {
            for (int i = 0; i < pages.size(); i++) {
                Article article = (Article) pages.get(i);

                for (int j = 0; j < article.getBoxCount(); j++) {
                    BoxElement element = (BoxElement) article.getBoxes().get(j);

                    // Boxes past the removed page move down one, e.g. removing page 2 of 4 turns
                    // boxes on 3 and 4 into 2 and 3, matching the PageView removal that follows.
                    if (element.getColumn() > pageNo) {
                        element.setAttribute("page", new Integer(element.getColumn() - 1));
                    }
                }
            }

            pageList.removePage(pageList.getPage(pageNo));
        }
    }

    public int computeMaxLayer(ArrayList models) {
        int currentMax = 0;

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);
            int max = article.getMaxBoxKind();

            if (max > currentMax) {
                currentMax = max;
            }
        }

        return currentMax;
    }

    public ArrayList getArticles() {
        return pages;
    }

    /**
     * Adopts the article and appends it; while the undo manager is in a transaction, a JoinCommand
     * edit for it is recorded after the append.
     */
    public void addArticle(Article page) {
        page.setParent(this);
        pages.add(page);

        if (getUndoManager().isInTransaction()) {
            getUndoManager().addEdit(new JoinCommand(this, page));
        }
    }

    /**
     * Matches by identity, not equals, and removes only the first occurrence; an article not in
     * the list is ignored and no undo edit is recorded.
     */
    public void removeArticle(Article page) {
        for (int i = 0; i < pages.size(); i++) {
            if (page != pages.get(i)) {
                continue;
            }

            // The InsertCommand edit is recorded before the list is changed, while the article is
            // still in place.
            if (getUndoManager().isInTransaction()) {
                getUndoManager().addEdit(new InsertCommand(this, page));
            }

            pages.remove(i);
            page.setParent((XmlElement) null);

            // detach inline boxes held by the removed article
            for (int j = 0; j < page.getItemCount(); j++) {
                Element2 item = page.getItem(j);
                if (item.getType() == 30) {
                    page.removeBoxItem((InlineBoxElement) item);
                }
            }

            return;
        }
    }

    /**
     * Collects the distinct fonts used by the items of every article, in first-use order.
     */
    public ArrayList getFonts() {
        ArrayList fonts = new ArrayList();
        TextStyle lastFormat = null;

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getItemCount(); j++) {
                Element2 item = article.getItem(j);
                TextStyle currentFormat = item.getStyle();

                // Items sharing the same TextStyle instance as the item before them are skipped by
                // this identity check, so a font is derived only when the style object changes; a
                // style repeated later is derived again and filtered by contains.
                if (currentFormat != lastFormat) {
                    lastFormat = currentFormat;
                    // fonts are compared at a fixed size of 1
                    Font font = lastFormat.getFont().deriveFont(1.0F);

                    if (!fonts.contains(font)) {
                        fonts.add(font);
                    }
                }
            }
        }

        return fonts;
    }

    public ArrayList getArticlesOnPage(int pageNo) {
        ArrayList result = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            // Each article is added at most once, in list order, when hasBoxOfKind(pageNo) is true
            // for it.
            if (article.hasBoxOfKind(pageNo)) {
                result.add(article);
            }
        }

        return result;
    }

    public ArrayList getAllBoxes() {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article page = (Article) pages.get(i);
            list.addAll(page.getBoxes());
        }

        return list;
    }

    /**
     * Image boxes are those where hasText() is false; the text variants select boxes where it is
     * true.
     */
    public ArrayList getImageBoxes() {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (!element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    public ArrayList getTextBoxes() {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }
	
    /**
     * Gathers boxes whose page number equals pageNo across all articles; setPageRange and
     * swapPages use it to take a snapshot before renumbering.
     */
    public ArrayList getPageElements(int pageNo) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo == element.getColumn()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    public ArrayList getTextBoxesOnPage(int pageNo) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo == element.getColumn() && element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    public ArrayList getImageBoxesOnPage(int pageNo) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo == element.getColumn() && !element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    /**
     * Bounds are inclusive, and boxes whose page number is 0 are returned whatever the range, e.g.
     * 2 to 3 returns boxes on pages 2, 3 and 0.
     */
    public ArrayList getAllBoxesInRange(int startPage, int endPage) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if ((element.getColumn() >= startPage
                        && element.getColumn() <= endPage)
                        || element.getColumn() == 0) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    /**
     * Same inclusive range and page-0 rule as getAllBoxesInRange, keeping only boxes whose hasText
     * is true.
     */
    public ArrayList getTextBoxesInRange(int startPage, int endPage) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (((element.getColumn() >= startPage
                        && element.getColumn() <= endPage)
                        || element.getColumn() == 0) && element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    /**
     * Same inclusive range and page-0 rule as getAllBoxesInRange, keeping only boxes whose hasText
     * is false.
     */
    public ArrayList getImageBoxesInRange(int startPage, int endPage) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (((element.getColumn() >= startPage
                        && element.getColumn() <= endPage)
                        || element.getColumn() == 0) && !element.hasText()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    /**
     * Boxes on pageNo whose hasContainer is false; boxes inside a container are left out.
     */
    public ArrayList getSelectableOnPage(int pageNo) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo == element.getColumn() && !element.hasContainer()) {
                    list.add(element);
                }
            }
        }

        return list;
    }

    /**
     * Same filter as getSelectableOnPage over two consecutive pages, pageNo and pageNo + 1.
     */
    public ArrayList getSelectableOnPageOrNext(int pageNo) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if ((pageNo == element.getColumn()
                        || pageNo + 1 == element.getColumn())
                        && !element.hasContainer()) {
                    list.add(element);
                }
            }
        }

        return list;
    }
	
    /**
     * Returns uncontained boxes on pageNo that may touch the rectangle x, y, w, h, comparing their
     * edges with a 10-unit margin on each side. Rotated boxes skip the bounds test and are always
     * included. Example: for x 100 and w 50 a box passes horizontally when its left edge is at
     * most 160 and its right edge at least 90; y and h bound top and bottom the same way.
     */
    public ArrayList getElementsInArea(int pageNo, double x, double y, double w, double h) {
        ArrayList elements = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo != element.getColumn() || element.hasContainer()) {
                    continue;
                }

                if (element.getRotation() != 0.0
                        || (!(element.getLeft() > x + w + 10.0)
                        && !(element.getRight() < x - 10.0)
                        && !(element.getTop() > y + h + 10.0)
                        && !(element.getBottom() < y - 10.0))) {
                    elements.add(element);
                }
            }
        }

        return elements;
    }
    

    /**
     * Applies the getElementsInArea test to two pages: boxes on pageNo against the rectangle at
     * x1, y1 and boxes on pageNo + 1 against the one at x2, y2, both sized w by h.
     */
    public ArrayList getElementsInAreaTwoPages(int pageNo, double x1, double y1, double x2, double y2, double w, double h) {
        ArrayList elements = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);

                if (pageNo == element.getColumn() && !element.hasContainer()) {
                    if (element.getRotation() != 0.0
                            || (!(element.getLeft() > x1 + w + 10.0)
                            && !(element.getRight() < x1 - 10.0)
                            && !(element.getTop() > y1 + h + 10.0)
                            && !(element.getBottom() < y1 - 10.0))) {
                        elements.add(element);
                    }
                } else if (pageNo + 1 == element.getColumn()
                        && !element.hasContainer()) {
                    if (element.getRotation() != 0.0
                            || (!(element.getLeft() > x2 + w + 10.0)
                            && !(element.getRight() < x2 - 10.0)
                            && !(element.getTop() > y2 + h + 10.0)
                            && !(element.getBottom() < y2 - 10.0))) {
                        elements.add(element);
                    }
                }
            }
        }

        return elements;
    }
	
    public int getPageCount() {
        return pageList.getPageCount();
    }
	
    public double getDocumentWidth() {
        return pageList.getGroupExtent();
    }
	
    public double getDocumentHeight() {
        return pageList.getStepSize();
    }

    /**
     * Collects the non-null getContent() of every box, one entry per box, so a Document3 returned
     * by two boxes appears twice.
     */
    public ArrayList getImages() {
        ArrayList annotations = new ArrayList();

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);
                Document3 annotation = element.getContent();

                if (annotation != null) {
                    annotations.add(annotation);
                }
            }
        }

        return annotations;
    }

    public void refreshElements() {
        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                ((BoxElement) article.getBoxes().get(j)).invalidate();
            }
        }
    }
	
    /**
     * Buckets boxes into an array indexed directly by page number, with length pageCount + 1 so
     * index 0 holds page-0 boxes; a page without boxes keeps a null slot. Example: with 3 pages,
     * boxes on pages 0 and 2 fill slots 0 and 2 and leave 1 and 3 null.
     */
    public ArrayList[] groupElementsByPage() {
        ArrayList[] list = new ArrayList[pageList.getPageCount() + 1];

        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            for (int j = 0; j < article.getBoxCount(); j++) {
                BoxElement element = (BoxElement) article.getBoxes().get(j);
                int pageNo = element.getColumn();

                if (list[pageNo] == null) {
                    list[pageNo] = new ArrayList();
                }

                list[pageNo].add(element);
            }
        }

        return list;
    }
	
    public void markPageChanged(Integer pageNoObj) {
        changedPages.add(pageNoObj);
    }
	
    /**
     * Calls updateSegments on each box with the full list of boxes on its page. With no page
     * marked every page is processed; otherwise only the marked pages are, and the marks are
     * cleared, so the next call without new marks processes all pages again.
     */
    public void updateChangedPages() {
        ArrayList[] list = groupElementsByPage();

        if (changedPages.size() == 0) {
            for (int i = 0; i < list.length; i++) {
                ArrayList listForPage = list[i];

                if (listForPage != null) {
                    for (int j = 0; j < listForPage.size(); j++) {
                        ((BoxElement) listForPage.get(j)).updateSegments(listForPage);
                    }
                }
            }
        } else {
            Iterator it = changedPages.iterator();

            while (it.hasNext()) {
                Integer pageNoObj = (Integer) it.next();
                int pageNo = pageNoObj.intValue();
                ArrayList listForPage = list[pageNo];

                // A marked page with no boxes has a null slot and is skipped.
                if (listForPage == null) {
                    continue;
                }

                for (int j = 0; j < listForPage.size(); j++) {
                    ((BoxElement) listForPage.get(j)).updateSegments(listForPage);
                }
            }

            changedPages.clear();
        }
    }

    /**
     * True as soon as any article reports containsStyle; false for an empty article list.
     */
    public boolean usesStyle(TextStyle style) {
        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);

            if (article.containsStyle(style)) {
                return true;
            }
        }

        return false;
    }

    public void relayoutPages() {
        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);
            article.refreshFields();
        }
    }

    /**
     * Updates the line count of every article unconditionally, then settles any articles still
     * flagged dirty.
     */
    public void refreshAllPages() {
        for (int i = 0; i < pages.size(); i++) {
            Article article = (Article) pages.get(i);
            article.updateLineCount();
        }

        refreshPendingPages();
    }

    public void refreshPendingPages() {
        // Repeats full passes over the articles, calling updateLineCount on each with dirty set,
        // until a pass finds none dirty; it returns only once every dirty flag is clear, and with
        // none dirty it makes a single pass.
        while (true) {
            boolean refreshed = false;

            for (int i = 0; i < pages.size(); i++) {
                Article article = (Article) pages.get(i);

                if (article.dirty) {
                    article.updateLineCount();
                    refreshed = true;
                }
            }

            if (!refreshed) {
                break;
            }
        }
    }

    @Override
    public PropertyContainer getKind() {
        return DocumentNode.INSTANCE;
    }
}
