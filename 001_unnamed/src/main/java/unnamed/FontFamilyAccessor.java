/*
 * Handles a StrokeStyle's dash array. setValue casts the value to String and parses it with
 * UnitUtils.parseFloatArray. getValue returns UnitUtils.copyFloats of the array, and getText
 * formats it with floatArrayToString.
 */
package unnamed;

class FontFamilyAccessor implements PropertySetter {

    FontFamilyAccessor(StrokeProperties owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((StrokeStyle) object).setDashArray(UnitUtils.parseFloatArray((String) value));
    }

    public Object getValue(Object object) {
        return UnitUtils.copyFloats(((StrokeStyle) object).getDashArray());
    }

    public String getText(Object object) {
        return UnitUtils.floatArrayToString(((StrokeStyle) object).getDashArray());
    }

    final StrokeProperties owner;
}
