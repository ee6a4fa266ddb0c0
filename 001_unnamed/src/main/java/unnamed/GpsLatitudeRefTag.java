/*
 * Holds the only instance, built once with 7, 0x0001 and its label.
 */
package unnamed;

public class GpsLatitudeRefTag extends Tag {
  public static final GpsLatitudeRefTag instance = new GpsLatitudeRefTag();

  private GpsLatitudeRefTag() {
    super(7, 0x0001, "GPS Latitude Ref");
  }
}
