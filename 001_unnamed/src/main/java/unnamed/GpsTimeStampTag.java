/*
 * Holds the only instance, built once with 7, 0x0007 and its label.
 */
package unnamed;

public class GpsTimeStampTag extends Tag {
  public static final GpsTimeStampTag instance = new GpsTimeStampTag();

  private GpsTimeStampTag() {
    super(7, 0x0007, "GPS Time Stamp");
  }
}
