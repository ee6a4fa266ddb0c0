/*
 * Maps a property onto the orientation of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints the decimal number.
 */
package unnamed;

class LetterSpacingProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    LetterSpacingProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setOrientation(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getOrientation());
    }

        @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).getOrientation());
    }
}
