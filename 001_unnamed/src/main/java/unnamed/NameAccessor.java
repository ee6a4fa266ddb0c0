/*
 * Writes a TextStyle through setText2, with the value cast to String. getValue and getText both
 * read the value back through getText3.
 */
package unnamed;

class NameAccessor implements PropertySetter {

    NameAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
       ((TextStyle)object).setText2((String)value);
    }

    public Object getValue(Object object) {
        return ((TextStyle)object).getText3();
    }

    public String getText(Object object) {
       return ((TextStyle)object).getText3();
    }

    final TypographyStyle owner;
}
