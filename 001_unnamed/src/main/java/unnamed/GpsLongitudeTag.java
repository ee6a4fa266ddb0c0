/*
 * Holds the only instance, built once with 7, 0x0004 and its label.
 */
package unnamed;

public class GpsLongitudeTag extends Tag {
  public static final GpsLongitudeTag instance = new GpsLongitudeTag();

  private GpsLongitudeTag() {
    super(7, 0x0004, "GPS Longitude");
  }
}
