/*
 * Binds the shadow "distance" property to a DropShadow's distance; conversion and text both go
 * through UnitUtils, so the text carries the user's unit while getValue returns the raw double.
 */
package unnamed;

class ShadowDistanceAccessor implements PropertySetter {

     final ShadowType owner;

     ShadowDistanceAccessor(ShadowType shadowType) {
        owner = shadowType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        DropShadow dropShadow = (DropShadow) obj;
        dropShadow.setDistance(UnitUtils.toDouble(value));
     }

     @Override
     public Object getValue(Object obj) {
        DropShadow dropShadow = (DropShadow) obj;
        return new Double(dropShadow.getDistance());
     }

     @Override
     public String getText(Object obj) {
        DropShadow dropShadow = (DropShadow) obj;
        return UnitUtils.formatWithUserUnit(dropShadow.getDistance());
     }
}
