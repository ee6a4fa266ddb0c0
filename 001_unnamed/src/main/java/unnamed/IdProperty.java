/*
 * Binds the id key, which the PropertyContainer constructor registers, to the text of an
 * XmlElement.
 */
package unnamed;

class IdProperty implements PropertySetter {

    final PropertyContainer owner;

    IdProperty(PropertyContainer owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        // A null value leaves the existing text unchanged.
        if (value != null) {
            ((XmlElement) obj).setText(value.toString());
        }
    }

    @Override
    public Object getValue(Object obj) {
        // Returning null means setProperty never records an undo edit for this key.
        return null;
    }

    @Override
    public String getText(Object obj) {
        return ((XmlElement) obj).getText();
    }
}
