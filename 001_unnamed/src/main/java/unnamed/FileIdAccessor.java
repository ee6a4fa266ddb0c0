/*
 * Accessor for a Document3 node's name. setValue casts data to String, so other types throw
 * ClassCastException, while both reads return getDisplayName().
 */
package unnamed;

class FileIdAccessor implements PropertySetter {

    final FileObjectBase file;

    FileIdAccessor(FileObjectBase file) {
        this.file = file;
    }

    public void setValue(Object node, Object data) {
        ((Document3) node).setName((String) data);
    }

    public Object getValue(Object node) {
        return ((Document3) node).getDisplayName();
    }

    public String getText(Object node) {
        return ((Document3) node).getDisplayName();
    }
}
