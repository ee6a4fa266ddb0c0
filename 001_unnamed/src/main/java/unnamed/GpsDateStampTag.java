/*
 * Holds the only instance, built once with 7, 0x001d and its label.
 */
package unnamed;

public class GpsDateStampTag extends Tag {
  public static final GpsDateStampTag instance = new GpsDateStampTag();

  private GpsDateStampTag() {
    super(7, 0x001d, "GPS Date Stamp");
  }
}
