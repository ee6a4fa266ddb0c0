/*
 * Binds the shadow "blur" property to the DropShadow size value, converted to an int with
 * ValueConverter.toInt and read back as a boxed Integer or its decimal text.
 */
package unnamed;

class ShadowBlurAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowBlurAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        // obj must be a DropShadow, otherwise the cast throws.
        DropShadow dropShadow = (DropShadow) obj;
        dropShadow.setSize(ValueConverter.toInt(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return new Integer(dropShadow.getSize());
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return String.valueOf(dropShadow.getSize());
     }
}
