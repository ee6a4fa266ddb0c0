/*
 * Holds the only instance, built once with 7, 0x0013 and its label.
 */
package unnamed;

public class GpsDestLatitudeRefTag extends Tag {
  public static final GpsDestLatitudeRefTag instance = new GpsDestLatitudeRefTag();

  private GpsDestLatitudeRefTag() {
    super(7, 0x0013, "GPS Dest Latitude Ref");
  }
}
