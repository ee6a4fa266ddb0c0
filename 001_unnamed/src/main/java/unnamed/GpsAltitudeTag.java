/*
 * Holds the only instance, built once with 7, 0x0006 and "GPS Altitude".
 */
package unnamed;

public class GpsAltitudeTag extends Tag {
  public static final GpsAltitudeTag instance = new GpsAltitudeTag();

  private GpsAltitudeTag() {
    super(7, 0x0006, "GPS Altitude");
  }
}
