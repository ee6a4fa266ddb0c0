/*
 * Holds the only instance, built once with 0, 0x011b and "YResolution".
 */
package unnamed;

public class YResolutionTag extends Tag {
  public static final YResolutionTag instance = new YResolutionTag();

  private YResolutionTag() {
    super(0, 0x011b, "YResolution");
  }
}
