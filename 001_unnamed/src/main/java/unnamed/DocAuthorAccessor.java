/*
 * String accessor for a Document2 author. setValue stores data.toString(), so null data throws
 * NullPointerException, and both read methods return the stored string.
 */
package unnamed;

class DocAuthorAccessor implements PropertySetter {

    final DocumentNode document;

    DocAuthorAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setAuthor(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getAuthor();
    }

    public String getText(Object node) {
        return ((Document2) node).getAuthor();
    }
}
