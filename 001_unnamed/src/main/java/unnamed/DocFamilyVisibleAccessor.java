/*
 * Boolean accessor for a Document2 node's family-visible setting. Input is converted with
 * ValueConverter.toBoolean, getValue returns getFamilyVisible's result, and getText renders it
 * with String.valueOf.
 */
package unnamed;

class DocFamilyVisibleAccessor implements PropertySetter {

    final DocumentNode document;

    DocFamilyVisibleAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setFamilyVisible(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((Document2) node).getFamilyVisible();
    }

    public String getText(Object node) {
        return String.valueOf(((Document2) node).getFamilyVisible());
    }
}
