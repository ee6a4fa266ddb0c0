/*
 * Binds the shadow "type" property to a DropShadow's type int, converted with ValueConverter.toInt
 * and read back as a boxed Integer or its decimal text.
 */
package unnamed;

class ShadowTypeAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowTypeAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        DropShadow dropShadow = (DropShadow) obj;
        // obj must be a DropShadow, otherwise the cast throws.
        dropShadow.setType(ValueConverter.toInt(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return new Integer(dropShadow.getType());
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return String.valueOf(dropShadow.getType());
     }
}
