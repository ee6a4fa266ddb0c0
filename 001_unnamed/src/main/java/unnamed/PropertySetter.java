/*
 * Writes, reads and formats one named property on a model object.
 */
package unnamed;

public interface PropertySetter {
    
    void setValue(Object obj, Object value);
    
    Object getValue(Object obj);
    
    String getText(Object obj);
}
