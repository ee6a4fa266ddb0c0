/*
 * Holds the only instance, built once with 7, 0x000b and "GPS DOP".
 */
package unnamed;

public class GpsDopTag extends Tag {
  public static final GpsDopTag instance = new GpsDopTag();

  private GpsDopTag() {
    super(7, 0x000b, "GPS DOP");
  }
}
