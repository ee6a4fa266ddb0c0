/*
 * String accessor for a Document2 compatible-code value. Writes store data.toString(), so null
 * input throws NullPointerException, and getValue and getText return the same string.
 */
package unnamed;

class DocCompatibleCodeAccessor implements PropertySetter {

    final DocumentNode document;

    DocCompatibleCodeAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setCompatibleCode(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getCompatibleCode();
    }

    public String getText(Object node) {
        return ((Document2) node).getCompatibleCode();
    }
}
