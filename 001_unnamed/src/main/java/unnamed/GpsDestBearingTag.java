/*
 * Holds the only instance, built once with 7, 0x0018 and its label.
 */
package unnamed;

public class GpsDestBearingTag extends Tag {
  public static final GpsDestBearingTag instance = new GpsDestBearingTag();

  private GpsDestBearingTag() {
    super(7, 0x0018, "GPS Dest Bearing");
  }
}
