/*
 * Maps a property onto the wire step of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the decimal number.
 */
package unnamed;

class TextDecorationProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    TextDecorationProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setWireStep(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getWireStep());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getWireStep());
    }
}
