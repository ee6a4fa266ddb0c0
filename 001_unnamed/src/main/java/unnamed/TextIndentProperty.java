/*
 * Maps a property onto the wire count of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the decimal number.
 */
package unnamed;

class TextIndentProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    TextIndentProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setWireCount(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getWireCount());
    }

        @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getWireCount());
    }
}
