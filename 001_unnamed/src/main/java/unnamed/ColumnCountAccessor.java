/*
 * Maps a property onto a TextStyle's minimum hyphen fragment. Input is converted with
 * ValueConverter.toInt, and the value is returned as a boxed Integer or as decimal text.
 */
package unnamed;

class ColumnCountAccessor implements PropertySetter {

    final TypographyStyle layout;

    ColumnCountAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setHyphenMinFragment(ValueConverter.toInt(data));
    }

    public Object getValue(Object node) {
        return new Integer(((TextStyle) node).getHyphenMinFragment());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getHyphenMinFragment());
    }
}
