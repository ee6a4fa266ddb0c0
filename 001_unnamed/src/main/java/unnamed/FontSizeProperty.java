/*
 * Maps a property onto the draw mode of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints the decimal number.
 */
package unnamed;

class FontSizeProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    FontSizeProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setDrawMode(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getDrawMode());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getDrawMode());
    }
}
