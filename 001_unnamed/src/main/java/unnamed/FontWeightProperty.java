/*
 * Maps a property onto the shape index of a PageFormat2: setValue converts input with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints the decimal number.
 */
package unnamed;

class FontWeightProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    FontWeightProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

        @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setShapeIndex(ValueConverter.toInt(value));
    }

        @Override
    public Object getValue(Object obj) {
        return new Integer(((PageFormat2) obj).getShapeIndex());
    }

        @Override
    public String getText(Object obj) {
         return String.valueOf(((PageFormat2) obj).getShapeIndex());
    }
}
