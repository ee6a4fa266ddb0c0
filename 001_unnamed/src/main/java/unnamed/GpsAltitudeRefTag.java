/*
 * Holds the only instance, built once with 7, 0x0005 and "GPS Altitude Ref".
 */
package unnamed;

public class GpsAltitudeRefTag extends Tag {
  public static final GpsAltitudeRefTag instance = new GpsAltitudeRefTag();

  private GpsAltitudeRefTag() {
    super(7, 0x0005, "GPS Altitude Ref");
  }
}
