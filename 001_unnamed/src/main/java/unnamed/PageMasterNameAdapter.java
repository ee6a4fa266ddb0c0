/*
 * Serves the "name" attribute of PageMasterFo by mapping the name of a PageMaster element;
 * setValue stores value.toString(), so any non-null object is accepted.
 */
package unnamed;

class PageMasterNameAdapter implements PropertySetter {

    final PageMasterFo target;

    PageMasterNameAdapter(final PageMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageMaster) element).setName(value.toString());
    }

    @Override
    public Object getValue(Object element) {
        return ((PageMaster) element).getName();
    }

    @Override
    public String getText(Object element) {
        return ((PageMaster) element).getName();
    }
}
