/*
 * Holds the only instance, built once with 7, 0x0003 and its label.
 */
package unnamed;

public class GpsLongitudeRefTag extends Tag {
  public static final GpsLongitudeRefTag instance = new GpsLongitudeRefTag();

  private GpsLongitudeRefTag() {
    super(7, 0x0003, "GPS Longitude Ref");
  }
}
