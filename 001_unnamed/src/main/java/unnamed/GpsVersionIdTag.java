/*
 * Holds the only instance, built once with 7, 0x0000 and its label.
 */
package unnamed;

public class GpsVersionIdTag extends Tag {
  public static final GpsVersionIdTag instance = new GpsVersionIdTag();

  private GpsVersionIdTag() {
    super(7, 0x0000, "GPS Version ID");
  }
}
