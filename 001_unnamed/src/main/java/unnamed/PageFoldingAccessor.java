/*
 * Boolean accessor for a PageView's center-line setting. Input is converted with
 * ValueConverter.toBoolean, and the value is returned autoboxed or as "true"/"false" text.
 */
package unnamed;

class PageFoldingAccessor implements PropertySetter {

    final PageNode page;

    PageFoldingAccessor(PageNode page) {
        this.page = page;
    }

    public void setValue(Object node, Object data) {
        ((PageView) node).setCenterLine(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((PageView) node).isCenterLine();
    }

    public String getText(Object node) {
        return String.valueOf(((PageView) node).isCenterLine());
    }
}
