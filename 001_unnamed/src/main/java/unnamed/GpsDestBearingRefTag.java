/*
 * Holds the only instance, built once with 7, 0x0017 and its label.
 */
package unnamed;

public class GpsDestBearingRefTag extends Tag {
  public static final GpsDestBearingRefTag instance = new GpsDestBearingRefTag();

  private GpsDestBearingRefTag() {
    super(7, 0x0017, "GPS Dest Bearing Ref");
  }
}
