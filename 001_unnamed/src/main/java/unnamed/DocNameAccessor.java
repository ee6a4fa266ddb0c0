/*
 * String accessor for a Document2 name. setValue stores data.toString(), so null data throws
 * NullPointerException, and both reads return the stored name.
 */
package unnamed;

class DocNameAccessor implements PropertySetter {

    final DocumentNode document;

    DocNameAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setName(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getName();
    }

    public String getText(Object node) {
        return ((Document2) node).getName();
    }
}
