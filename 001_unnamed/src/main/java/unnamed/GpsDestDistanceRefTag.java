/*
 * Holds the only instance, built once with 7, 0x0019 and its label.
 */
package unnamed;

public class GpsDestDistanceRefTag extends Tag {
  public static final GpsDestDistanceRefTag instance = new GpsDestDistanceRefTag();

  private GpsDestDistanceRefTag() {
    super(7, 0x0019, "GPS Dest Distance Ref");
  }
}
