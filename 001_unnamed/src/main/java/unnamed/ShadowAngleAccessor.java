package unnamed;

class ShadowAngleAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowAngleAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        // obj must be a DropShadow, otherwise the cast throws ClassCastException.
        DropShadow dropShadow = (DropShadow) obj;
        dropShadow.setAngle(ValueConverter.toDouble(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return new Double(dropShadow.getAngle());
     }

     @Override
     public String getText(Object obj) {
        
        DropShadow dropShadow = (DropShadow) obj;
        return String.valueOf(dropShadow.getAngle());
     }
}
