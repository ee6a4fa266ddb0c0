package unnamed;

class StarBoxInnerRadiusAccessor implements PropertySetter {

     final StarBoxType owner;

     StarBoxInnerRadiusAccessor(StarBoxType starBoxType) {
        owner = starBoxType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        RoundedBox roundedBox = (RoundedBox) obj;
        // obj must be a RoundedBox, otherwise the cast throws ClassCastException.
        roundedBox.setArcWidth(ValueConverter.toDouble(value));
     }

     @Override
     public Object getValue(Object obj) {
        RoundedBox roundedBox = (RoundedBox) obj;
        return new Double(roundedBox.getArcWidth());
     }

     @Override
     public String getText(Object obj) {
        RoundedBox roundedBox = (RoundedBox) obj;
        return String.valueOf(roundedBox.getArcWidth());
     }
}
