/*
 * Singleton descriptor for the "document" element. create runs initialize, which puts one accessor
 * per attribute name into setters and one read-only getter per child name into getters.
 * wrapElement wraps each parent in a Document2, the node type that every one of those Doc
 * accessors casts to. Registration finishes inside create, before INSTANCE is assigned.
 */
package unnamed;

public class DocumentNode extends PropertyContainer {

    public static final DocumentNode INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new Document2(parent);
    }

    private static DocumentNode create() {
        DocumentNode doc = new DocumentNode();
        doc.initialize();
        return doc;
    }

    public String getElementName() {
        return "document";
    }

    private void initialize() {
        addProperties();
        addChildren();
    }

    /**
     * Keys are the attribute names used for lookup. The string-valued Doc accessors store
     * data.toString(), while "family-visible" and "compatible-visible" convert through
     * ValueConverter.toBoolean.
     */
    protected void addProperties() {
        setters.put("filename", new DocFilenameAccessor(this));
        setters.put("name", new DocNameAccessor(this));
        setters.put("family", new DocFamilyAccessor(this));
        setters.put("family-visible", new DocFamilyVisibleAccessor(this));
        setters.put("compatible-visible", new DocCompatibleVisibleAccessor(this));
        setters.put("date-creation", new DocDateCreationAccessor(this));
        setters.put("title", new DocTitleAccessor(this));
        setters.put("author", new DocAuthorAccessor(this));
        setters.put("subject", new DocSubjectAccessor(this));
        setters.put("code", new DocCodeAccessor(this));
        setters.put("compatible-code", new DocCompatibleCodeAccessor(this));
        setters.put("model-type", new LabelAccessor(this));
        setters.put("release", new TooltipAccessor(this));
    }

    /**
     * Child keys map to getters only, so each returns a Document2 collection or object and offers
     * no setter.
     */
    protected void addChildren() {
        getters.put("hystory", new DocHistoryGetter(this));
        getters.put("article-list", new DocArticleListGetter(this));
        getters.put("page-master-list", new DocPageMasterListGetter(this));
        getters.put("page-sequence", new DocPageSequenceGetter(this));
    }
}
