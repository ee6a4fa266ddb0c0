/*
 * Holds the only instance, built once with 7, 0x0016 and its label.
 */
package unnamed;

public class GpsDestLongitudeTag extends Tag {
  public static final GpsDestLongitudeTag instance = new GpsDestLongitudeTag();

  private GpsDestLongitudeTag() {
    super(7, 0x0016, "GPS Dest Longitude");
  }
}
