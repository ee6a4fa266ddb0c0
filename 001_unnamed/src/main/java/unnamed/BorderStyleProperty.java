/*
 * Maps a property onto the alternating flag of a PageFormat2: setValue converts input through
 * ValueConverter.toBoolean, getValue autoboxes the flag, and getText prints true or false.
 */
package unnamed;

class BorderStyleProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    BorderStyleProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

        @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setAlternating(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object obj) {
        return ((PageFormat2) obj).isAlternating();
    }
    
    @Override
    public String getText(Object obj) {
        return String.valueOf(((PageFormat2) obj).isAlternating());
    }
}
