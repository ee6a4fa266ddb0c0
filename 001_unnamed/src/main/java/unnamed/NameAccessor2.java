/*
 * Font-name accessor for a TextStyle. setValue casts data to String, so non-string input throws
 * ClassCastException, and both reads return the stored name.
 */
package unnamed;

class NameAccessor2 implements PropertySetter {

    final TypographyStyle layout;

    NameAccessor2(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setFontName((String) data);
    }

    public Object getValue(Object node) {
        return ((TextStyle) node).getFontName();
    }

    public String getText(Object node) {
        return ((TextStyle) node).getFontName();
    }
}
