/*
 * Computes a read-only value from a model object for one named extra.
 */
package unnamed;

public interface PropertyGetter {
    
    Object compute(Object obj);
}
