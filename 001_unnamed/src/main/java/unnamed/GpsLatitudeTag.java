/*
 * Holds the only instance, built once with 7, 0x0002 and its label.
 */
package unnamed;

public class GpsLatitudeTag extends Tag {
  public static final GpsLatitudeTag instance = new GpsLatitudeTag();

  private GpsLatitudeTag() {
    super(7, 0x0002, "GPS Latitude");
  }
}
