/*
 * Maps a property onto the dash style of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the decimal number.
 */
package unnamed;

class WordSpacingProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    WordSpacingProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setDashStyle(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getDashStyle());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getDashStyle());
    }
}
