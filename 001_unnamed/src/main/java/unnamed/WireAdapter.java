/*
 * Serves the "wire" attribute by mapping the visible flag of a PageFormat2 element: input passes
 * through ValueConverter.toBoolean, and output is an autoboxed Boolean or "true"/"false".
 */
package unnamed;

class WireAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    WireAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setVisible(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object element) {
        return (((PageFormat2) element).isVisible());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((PageFormat2) element).isVisible());
    }
}
