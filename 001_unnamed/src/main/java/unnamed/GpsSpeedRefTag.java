/*
 * Holds the only instance, built once with 7, 0x000c and its label.
 */
package unnamed;

public class GpsSpeedRefTag extends Tag {
  public static final GpsSpeedRefTag instance = new GpsSpeedRefTag();

  private GpsSpeedRefTag() {
    super(7, 0x000c, "GPS Speed Ref");
  }
}
