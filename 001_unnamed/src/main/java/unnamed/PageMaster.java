package unnamed;

import java.util.ArrayList;

/**
 * Describes a page type.
 */
public class PageMaster extends BaseNode {

    /**
     * Name used until setName is called.
     */
    private String name = "Default";
    private ArrayList pages = new ArrayList();

    /**
     * Creates a new <code>PageMaster</code> instance.
     * @param parent Parent node.
     */
    public PageMaster(XmlElement parent) {
        super(parent);
    }

    /**
     * The given child must be an Article, or the cast throws. This master becomes the article's
     * parent and the article is added to its pages.
     */
    @Override
    public void addChild(XmlElement child) {
        Article article = (Article)child;
        article.setParent(this);
        addPage(article);
    }

    /**
     * Set the name of this page master.
     * @param value Value as string.
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Get the name of this page master.
     * @return String containing the value.
     */
    public String getName() {
        return name;
    }

    /**
     * Add a page to this master.
     * @param value The article to add.
     */
    public void addPage(Article value) {
        // No duplicate check is made, so adding the same article twice lists it twice.
        value.setParent(this);
        pages.add(value);
    }

    /**
     * Get the pages that are linked to this master.
     * @return ArrayList with the linked pages.
     */
    public ArrayList getPages() {
        // This returns the live list, so changes made by callers alter this master.
        return pages;
    }

    @Override
    public PropertyContainer getKind() { return PageMasterFo.INSTANCE; }

}
