/*
 * Boolean accessor for a TextStyle's hyphenation switch. Input is converted with
 * ValueConverter.toBoolean, and the value is returned autoboxed or as "true"/"false" text.
 */
package unnamed;

class PageSizeAccessor implements PropertySetter {

    final TypographyStyle layout;

    PageSizeAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setHyphenated(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((TextStyle) node).isHyphenated();
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).isHyphenated());
    }
}
