/*
 * Binds the shadow "opacity" property to a DropShadow's opacity as a float, converted with
 * ValueConverter.toFloat and read back as a boxed Float or String.valueOf text.
 */
package unnamed;

class ShadowOpacityAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowOpacityAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        DropShadow dropShadow = (DropShadow) obj;
        // obj must be a DropShadow, otherwise the cast throws.
        dropShadow.setOpacity(ValueConverter.toFloat(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return new Float(dropShadow.getOpacity());
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return String.valueOf(dropShadow.getOpacity());
     }
}
