/*
 * Serves the "page-spanning" attribute by mapping the show-border flag of a PageFormat2 element:
 * input passes through ValueConverter.toBoolean, and output is an autoboxed Boolean or
 * "true"/"false".
 */
package unnamed;

class PageSpanningAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    PageSpanningAdapter(PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setShowBorder(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object element) {
        return (((PageFormat2) element).isShowBorder());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((PageFormat2) element).isShowBorder());
    }
}
