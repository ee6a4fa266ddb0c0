/*
 * Holds the only instance, built once with 7, 0x000d and its label.
 */
package unnamed;

public class GpsSpeedTag extends Tag {
  public static final GpsSpeedTag instance = new GpsSpeedTag();

  private GpsSpeedTag() {
    super(7, 0x000d, "GPS Speed");
  }
}
