/*
 * Holds the only instance, built once with 7, 0x001c and its label.
 */
package unnamed;

public class GpsAreaInformationTag extends Tag {
  public static final GpsAreaInformationTag instance = new GpsAreaInformationTag();

  private GpsAreaInformationTag() {
    super(7, 0x001c, "GPS Area Information");
  }
}
