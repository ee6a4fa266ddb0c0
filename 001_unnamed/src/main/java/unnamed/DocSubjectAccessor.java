/*
 * String accessor for a Document2 subject. setValue stores data.toString(), so null input throws
 * NullPointerException, and getValue and getText return the stored subject.
 */
package unnamed;

class DocSubjectAccessor implements PropertySetter {

    final DocumentNode document;

    DocSubjectAccessor(DocumentNode document) {
        this.document = document;
    }

    public void setValue(Object node, Object data) {
        ((Document2) node).setSubject(data.toString());
    }

    public Object getValue(Object node) {
        return ((Document2) node).getSubject();
    }

    public String getText(Object node) {
        return ((Document2) node).getSubject();
    }
}
