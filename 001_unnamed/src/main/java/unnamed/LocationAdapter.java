/*
 * Serves the "location" attribute that PageRefFo registers by reading and writing the name of a
 * PageMasterReference element.
 */
package unnamed;

class LocationAdapter implements PropertySetter {

    final PageRefFo target;

    LocationAdapter(final PageRefFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageMasterReference) element).setName(value.toString());
    }

    @Override
    public Object getValue(Object element) {
        return ((PageMasterReference) element).getName();
    }

    @Override
    public String getText(Object element) {
        return ((PageMasterReference) element).getName();
    }
}
