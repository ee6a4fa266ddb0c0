/*
 * Holds the only instance, built once with 7, 0x001a and its label.
 */
package unnamed;

public class GpsDestDistanceTag extends Tag {
  public static final GpsDestDistanceTag instance = new GpsDestDistanceTag();

  private GpsDestDistanceTag() {
    super(7, 0x001a, "GPS Dest Distance");
  }
}
