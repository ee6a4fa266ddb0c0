package unnamed;

class ShadowSizeAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowSizeAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        DropShadow dropShadow = (DropShadow) obj;
        // obj must be a DropShadow, otherwise the cast throws.
        dropShadow.setScale(ValueConverter.toDouble(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return new Double(dropShadow.getScale());
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return String.valueOf(dropShadow.getScale());
     }
}
