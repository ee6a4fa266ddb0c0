/*
 * Boolean accessor for a Document2 node's compatible-visible setting. Input is converted with
 * ValueConverter.toBoolean, getValue returns getCompatibleVisible's result, and getText renders it
 * through String.valueOf.
 */
package unnamed;

class DocCompatibleVisibleAccessor implements PropertySetter {

    final DocumentNode document;

    DocCompatibleVisibleAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setCompatibleVisible(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((Document2) node).getCompatibleVisible();
    }

    public String getText(Object node) {
        return String.valueOf(((Document2) node).getCompatibleVisible());
    }
}
