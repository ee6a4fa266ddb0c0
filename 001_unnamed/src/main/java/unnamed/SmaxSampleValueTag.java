/*
 * Holds the only instance, built once with 10, 0x0155 and its label.
 */
package unnamed;

public class SmaxSampleValueTag extends Tag {
  public static final SmaxSampleValueTag instance = new SmaxSampleValueTag();

  private SmaxSampleValueTag() {
    super(10, 0x0155, "SMax Sample Value");
  }
}
