/*
 * Contract for an object that accepts an ImageFilter and reports a float value.
 */
package unnamed;

public interface FloatValueHolder {
    void setFilter(ImageFilter  filter);
    float getValue();
}
