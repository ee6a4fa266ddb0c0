/*
 * Maps the decoration of a PageView element as a ShapeDrawer, written from "url(#...)" references
 * and read back in that same form.
 */
package unnamed;

class UrlRefAdapter implements PropertySetter {

    final PageNode target;

    UrlRefAdapter(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        // A string not beginning with "url(#" stays a String and reaches the ShapeDrawer cast,
        // which throws ClassCastException; null reaches setDecoration as null.
        if (value instanceof String) {
            String urlRef = (String) value;
            // a "url(#id)" reference is resolved to the referenced element
            if (urlRef.startsWith("url(#")) {
                value = ((XmlElement) element).newChild(this, urlRef);
            }
        }
        ((PageView) element).setDecoration((ShapeDrawer) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((PageView) element).getDecoration();
    }

    @Override
    public String getText(Object element) {
        // Rebuilds the reference form, so a decoration whose getText is "g1" yields "url(#g1)".
        ShapeDrawer dec = ((PageView) element).getDecoration();
        // A missing decoration has no reference form, so the text is null.
        if (dec == null) {
            return null;
        } else {
            return "url(#" + dec.getText() + ")";
        }
    }
}
