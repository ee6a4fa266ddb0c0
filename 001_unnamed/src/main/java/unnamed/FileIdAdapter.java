/*
 * Serves the "file-id" attribute that MaskFo registers: writes go to setMaskName, while both reads
 * come from getMaskLabel.
 */
package unnamed;

class FileIdAdapter implements PropertySetter {

    final MaskFo target;

    FileIdAdapter(MaskFo target) {
        this.target = target;
    }

    /**
     * A non-String value throws ClassCastException; null passes the cast unchanged.
     */
    @Override
    public void setValue(Object element, Object value) {
        ((MaskImage) element).setMaskName((String) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((MaskImage) element).getMaskLabel();
    }

    @Override
    public String getText(Object element) {
        return ((MaskImage) element).getMaskLabel();
    }
}
