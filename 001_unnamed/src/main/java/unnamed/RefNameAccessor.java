/*
 * Write-only property: setValue passes the string to the TextStyle's applyStyleByName. getValue
 * and getText both return null, so nothing is read back.
 */
package unnamed;

class RefNameAccessor implements PropertySetter {

    RefNameAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((TextStyle) object).applyStyleByName((String) value);
    }

    public Object getValue(Object object) {
        return null;
    }

    public String getText(Object object) {
        return null;
    }

    final TypographyStyle owner;
}
