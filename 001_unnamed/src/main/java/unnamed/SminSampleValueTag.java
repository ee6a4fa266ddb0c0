/*
 * Holds the only instance, built once with 10, 0x0154 and its label.
 */
package unnamed;

public class SminSampleValueTag extends Tag {
  public static final SminSampleValueTag instance = new SminSampleValueTag();

  private SminSampleValueTag() {
    super(10, 0x0154, "SMin Sample Value");
  }
}
