/*
 * Holds the only instance, built once with 7, 0x0014 and its label.
 */
package unnamed;

public class GpsDestLatitudeTag extends Tag {
  public static final GpsDestLatitudeTag instance = new GpsDestLatitudeTag();

  private GpsDestLatitudeTag() {
    super(7, 0x0014, "GPS Dest Latitude");
  }
}
