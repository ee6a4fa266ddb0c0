/*
 * String accessor for a Document2 filename. Writes store data.toString(), so null input throws
 * NullPointerException, and getValue and getText return the same stored string.
 */
package unnamed;

class DocFilenameAccessor implements PropertySetter {

    final DocumentNode document;

    DocFilenameAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setFilename(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getFilename();
    }

    public String getText(Object node) {
        return ((Document2) node).getFilename();
    }
}
