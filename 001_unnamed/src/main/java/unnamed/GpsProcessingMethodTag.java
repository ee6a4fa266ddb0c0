/*
 * Holds the only instance, built once with 7, 0x001b and its label.
 */
package unnamed;

public class GpsProcessingMethodTag extends Tag {
  public static final GpsProcessingMethodTag instance = new GpsProcessingMethodTag();

  private GpsProcessingMethodTag() {
    super(7, 0x001b, "GPS Processing Method");
  }
}
