/*
 * Exposes a BoxElement's row as an int property. setValue converts through ValueConverter.toInt,
 * getValue boxes the row in an Integer and getText prints it with String.valueOf.
 */
package unnamed;

class LevelAccessor implements PropertySetter {

    LevelAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setRow(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getRow());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getRow());
    }

    final BoxStyle owner;
}
