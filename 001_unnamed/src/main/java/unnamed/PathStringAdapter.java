/*
 * Maps the path of a Document3 element: writes go through setPath with the value cast to String,
 * while both reads come from getPath2.
 */
package unnamed;

class PathStringAdapter implements PropertySetter {

    final FileObjectBase target;

    PathStringAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setPath((String) value);
    }

    @Override
    public Object getValue(Object element) {
        return (((Document3) element).getPath2());
    }

    @Override
    public String getText(Object element) {
        return (((Document3) element).getPath2());
    }
}
