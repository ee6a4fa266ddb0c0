/*
 * Holds the only instance, built once with 7, 0x0010 and its label.
 */
package unnamed;

public class GpsImgDirectionRefTag extends Tag {
  public static final GpsImgDirectionRefTag instance = new GpsImgDirectionRefTag();

  private GpsImgDirectionRefTag() {
    super(7, 0x0010, "GPS Img Direction Ref");
  }
}
