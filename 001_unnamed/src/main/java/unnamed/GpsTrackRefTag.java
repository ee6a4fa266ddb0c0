/*
 * Holds the only instance, built once with 7, 0x000e and its label.
 */
package unnamed;

public class GpsTrackRefTag extends Tag {
  public static final GpsTrackRefTag instance = new GpsTrackRefTag();

  private GpsTrackRefTag() {
    super(7, 0x000e, "GPS Track Ref");
  }
}
