/*
 * String accessor for a Document2 family. setValue stores data.toString(), so null data throws
 * NullPointerException, and both read methods return the stored string.
 */
package unnamed;

class DocFamilyAccessor implements PropertySetter {

    final DocumentNode document;

    DocFamilyAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setFamily(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getFamily();
    }

    public String getText(Object node) {
        return ((Document2) node).getFamily();
    }
}
