/*
 * Binds the savepoint "state" property to the third text slot of a TripleTextElement; writes cast
 * the value to String, and both value and text reads return that slot unchanged.
 */
package unnamed;

class SavepointStateAccessor implements PropertySetter {

     final SavepointType owner;

     SavepointStateAccessor(SavepointType savepointType) {
        owner = savepointType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        // A non-String value throws ClassCastException, while null passes the cast and is stored
        // as is.
        tripleTextEle.setThirdText((String) value);
     }

     @Override
     public Object getValue(Object obj) {
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getThirdText();
     }

     @Override
     public String getText(Object obj) {
        TripleTextElement tripleTextEle = (TripleTextElement) obj;
        return tripleTextEle.getThirdText();
     }
}
