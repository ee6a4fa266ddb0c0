/*
 * Serves the "page-min" attribute by mapping the start rule of a PageFormat2 element: input passes
 * through ValueConverter.toInt, and output is a boxed Integer or its decimal text.
 */
package unnamed;

class PageMinAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    PageMinAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setStartRule(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((PageFormat2) element).getStartRule());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((PageFormat2) element).getStartRule());
    }
}
