/*
 * String accessor for a Document2 code value. Writes store data.toString(), so null input throws
 * NullPointerException, and reads return the stored string unchanged.
 */
package unnamed;

class DocCodeAccessor implements PropertySetter {

    final DocumentNode document;

    DocCodeAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setCode(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getCode();
    }

    public String getText(Object node) {
        return ((Document2) node).getCode();
    }
}
