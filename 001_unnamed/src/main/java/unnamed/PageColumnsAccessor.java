/*
 * Integer accessor for a PageView's column count. Input is converted with ValueConverter.toInt,
 * and the value is returned as a boxed Integer or as decimal text.
 */
package unnamed;

class PageColumnsAccessor implements PropertySetter {

    final PageNode page;

    PageColumnsAccessor(PageNode page) {
        this.page = page;
    }

    public void setValue(Object node, Object data) {
        ((PageView) node).setColumns(ValueConverter.toInt(data));
    }

    public Object getValue(Object node) {
        return new Integer(((PageView) node).getColumns());
    }

    public String getText(Object node) {
        return String.valueOf(((PageView) node).getColumns());
    }
}
