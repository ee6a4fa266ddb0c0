/*
 * Holds the only instance, built once with 7, 0x0015 and its label.
 */
package unnamed;

public class GpsDestLongitudeRefTag extends Tag {
  public static final GpsDestLongitudeRefTag instance = new GpsDestLongitudeRefTag();

  private GpsDestLongitudeRefTag() {
    super(7, 0x0015, "GPS Dest Longitude Ref");
  }
}
