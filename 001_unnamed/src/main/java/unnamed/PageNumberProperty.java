/*
 * Write-only property that asks a PageSequence2 to ensure a page count converted by
 * ValueConverter.toInt.
 */
package unnamed;

class PageNumberProperty implements PropertySetter {

    final PageSequence owner;

    PageNumberProperty(PageSequence owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageSequence2) obj).ensurePages(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Null here means setProperty records no undo edit for this key.
        return null;
    }

    @Override
    public String getText(Object obj) {
        return null;
    }
}
