/*
 * Holds the only instance, built once with 7, 0x0011 and its label.
 */
package unnamed;

public class GpsImgDirectionTag extends Tag {
  public static final GpsImgDirectionTag instance = new GpsImgDirectionTag();

  private GpsImgDirectionTag() {
    super(7, 0x0011, "GPS Img Direction");
  }
}
