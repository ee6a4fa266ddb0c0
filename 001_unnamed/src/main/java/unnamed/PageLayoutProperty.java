/*
 * Maps page-layout onto the fill mode of a PageSequence2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the number.
 */
package unnamed;

class PageLayoutProperty implements PropertySetter {

    final PageSequence owner;

    PageLayoutProperty(PageSequence owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageSequence2) obj).setFillMode(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageSequence2) obj).getFillMode());
    }

    @Override
    public String getText(Object obj) {
         return String.valueOf(((PageSequence2) obj).getFillMode());
    }
}
