/*
 * Holds the only instance, built once with 7, 0x0009 and its label.
 */
package unnamed;

public class GpsStatusTag extends Tag {
  public static final GpsStatusTag instance = new GpsStatusTag();

  private GpsStatusTag() {
    super(7, 0x0009, "GPS Status");
  }
}
