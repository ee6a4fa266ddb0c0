package unnamed;

/**
 * Property set for "article" elements, each wrapped as an Article. Its boxes are written as
 * children; its text runs follow them.
 */
public class ContentTypes extends PropertyContainer {

    public static final ContentTypes INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new Article(parent);
    }

    private static ContentTypes create() {
        ContentTypes type = new ContentTypes();
        type.setters.put("type", new ArticleTypeAccessor(type));
        type.getters.put("box-list", new ArticleBoxListGetter(type));
        return type;
    }

    public String getElementName() {
        return "article";
    }
}
