/*
 * Serves the "second-page" attribute by mapping the full-pages flag of a PageFormat2 element:
 * input passes through ValueConverter.toBoolean, and output is an autoboxed Boolean or
 * "true"/"false".
 */
package unnamed;

class SecondPageAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    SecondPageAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setFullPages(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object element) {
        return (((PageFormat2) element).isFullPages());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((PageFormat2) element).isFullPages());
    }
}
