/*
 * Maps page-flow onto the layout mode of a PageSequence2: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the decimal number.
 */
package unnamed;

class PageFlowProperty implements PropertySetter {

    final PageSequence owner;

    PageFlowProperty(PageSequence owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageSequence2) obj).setLayoutMode(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((PageSequence2) obj).getLayoutMode());
    }

    @Override
    public String getText(Object obj) {
         return String.valueOf(((PageSequence2) obj).getLayoutMode());
    }
}
