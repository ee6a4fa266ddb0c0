/*
 * Holds the only instance, built once with 7, 0x000f and its label.
 */
package unnamed;

public class GpsTrackTag extends Tag {
  public static final GpsTrackTag instance = new GpsTrackTag();

  private GpsTrackTag() {
    super(7, 0x000f, "GPS Track");
  }
}
