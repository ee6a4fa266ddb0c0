/*
 * Serves the "master-ref" attribute of PageRefFo by mapping the master name of a
 * PageMasterReference element.
 */
package unnamed;

class MasterRefAdapter implements PropertySetter {

    final PageRefFo target;

    MasterRefAdapter(final PageRefFo target) {
        this.target = target;
    }

    /**
     * The value is cast to String, so a non-string value throws ClassCastException.
     */
    @Override
    public void setValue(Object element, Object value) {
        ((PageMasterReference) element).setMasterName((String) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((PageMasterReference) element).getMasterName();
    }

    @Override
    public String getText(Object element) {
        return ((PageMasterReference) element).getMasterName();
    }
}
