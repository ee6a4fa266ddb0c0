/*
 * Serves the "path" attribute of MaskFo by mapping the path of a MaskImage element; setValue casts
 * the value to String, so other types throw ClassCastException.
 */
package unnamed;

class PathAdapter implements PropertySetter {

    final MaskFo target;

    PathAdapter(MaskFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((MaskImage) element).setPath((String) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((MaskImage) element).getPath();
    }

    @Override
    public String getText(Object element) {
        return ((MaskImage) element).getPath();
    }
}
