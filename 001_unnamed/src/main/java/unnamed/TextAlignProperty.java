/*
 * Maps a property onto the last rule of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the decimal number.
 */
package unnamed;

class TextAlignProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    TextAlignProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setLastRule(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getLastRule());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getLastRule());
    }
}
