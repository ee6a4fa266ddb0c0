/*
 * Holds one box element as this node's content and points that box back at this node's parent,
 * cast to Article, as its container.
 */
package unnamed;

public class ContentLayer extends BaseNode {

    private BoxElement content;

    public ContentLayer(XmlElement xmlElement) {
        super(xmlElement);
    }

    public void setContent(BoxElement c) {
        this.content = c;
        // A null box is stored without touching any container; a parent that is not an Article
        // makes the cast throw ClassCastException.
        if (content != null) content.setContainer((Article) parent);
    }

    public BoxElement getContent() {
        return content;
    }

    @Override
    public PropertyContainer getKind() {
        return IbFo.INSTANCE;
    }
}
