/*
 * String accessor for a Document2 title. Writes store data.toString(), so null data throws
 * NullPointerException, and both read methods return the stored title.
 */
package unnamed;

class DocTitleAccessor implements PropertySetter {

    final DocumentNode document;

    DocTitleAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setTitle(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getTitle();
    }

    public String getText(Object node) {
        return ((Document2) node).getTitle();
    }
}
