/*
 * Serves the "color" property that ShadowType registers for DropShadow elements.
 */
package unnamed;

/**
 * Shadow color property. Reads return the stored ColorValue, and text is its toHex() form.
 */
class ShadowColorAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowColorAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        DropShadow dropShadow = (DropShadow) obj;
        // String input is parsed with ColorValue.parse; any other value is cast to ColorValue, so
        // a wrong type throws ClassCastException and null is stored as is.
        if(value instanceof String) {
            dropShadow.setColor(ColorValue.parse((String) value));
        } else {
            dropShadow.setColor((ColorValue) value);
        }
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return dropShadow.getColor();
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return dropShadow.getColor().toHex();
     }
}
