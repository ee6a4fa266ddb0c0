/*
 * Serves the "name" attribute of PageSequenceMasterFo by mapping the name of a PageFormat2
 * element; setValue casts the value to String, so other types throw ClassCastException.
 */
package unnamed;

class NameAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    NameAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setName((String) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((PageFormat2) element).getName();
    }

    @Override
    public String getText(Object element) {
        return ((PageFormat2) element).getName();
    }
}
