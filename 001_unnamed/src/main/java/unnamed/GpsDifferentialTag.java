/*
 * Holds the only instance, built once with 7, 0x001e and its label.
 */
package unnamed;

public class GpsDifferentialTag extends Tag {
  public static final GpsDifferentialTag instance = new GpsDifferentialTag();

  private GpsDifferentialTag() {
    super(7, 0x001e, "GPS Differential");
  }
}
