/*
 * Binds the savepoint "date" property to the second text slot of a TripleTextElement; writes cast
 * the value to String, and both value and text reads return that slot unchanged.
 */
package unnamed;

class SavepointDateAccessor implements PropertySetter {

     final SavepointType owner;

     SavepointDateAccessor(SavepointType savepointType) {
        owner = savepointType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        // A non-String value throws ClassCastException, while null passes the cast and is stored
        // as is.
        tripleTextEle.setSecondText((String) value);
     }

     @Override
     public Object getValue(Object obj) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getSecondText();
     }

     @Override
     public String getText(Object obj) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getSecondText();
     }
}
