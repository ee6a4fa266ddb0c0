/*
 * Binds the star-box "branch-count" property to the RoundedBox corner style int, converted with
 * ValueConverter.toInt and read back as a boxed Integer or its decimal text.
 */
package unnamed;

class StarBoxBranchCountAccessor implements PropertySetter {

     final StarBoxType owner;

     StarBoxBranchCountAccessor(StarBoxType starBoxType) {
        owner = starBoxType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        RoundedBox roundedBox = (RoundedBox) obj;
        // obj must be a RoundedBox, otherwise the cast throws ClassCastException.
        roundedBox.setCornerStyle(ValueConverter.toInt(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        RoundedBox roundedBox = (RoundedBox) obj;
        return new Integer(roundedBox.getCornerStyle());
     }

     @Override
     public String getText(Object obj) {
        
        RoundedBox roundedBox = (RoundedBox) obj;
        return String.valueOf(roundedBox.getCornerStyle());
     }
}
