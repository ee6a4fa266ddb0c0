/*
 * Accessor for a Document2 creation date held as plain text. setValue stores data.toString()
 * without parsing, so null input throws NullPointerException, and reads return that string.
 */
package unnamed;

class DocDateCreationAccessor implements PropertySetter {

    final DocumentNode document;

    DocDateCreationAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setDateCreation(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getDateCreation();
    }

    public String getText(Object node) {
        return ((Document2) node).getDateCreation();
    }
}
