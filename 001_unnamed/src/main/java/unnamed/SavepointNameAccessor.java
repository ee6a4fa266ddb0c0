/*
 * Binds the savepoint "name" property to the first text slot of a TripleTextElement; writes cast
 * the value to String, and both value and text reads return that slot unchanged.
 */
package unnamed;

class SavepointNameAccessor implements PropertySetter {

     final SavepointType owner;

     SavepointNameAccessor(SavepointType savepointType) {
        owner = savepointType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        // A non-String value throws ClassCastException, while null passes the cast and is stored
        // as is.
        tripleTextEle.setFirstText((String) value);
     }

     @Override
     public Object getValue(Object obj) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getFirstText();
     }

     @Override
     public String getText(Object obj) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getFirstText();
     }
}
