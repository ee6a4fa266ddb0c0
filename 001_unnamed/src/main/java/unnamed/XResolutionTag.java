/*
 * Holds the only instance, built once with 0, 0x011a and "XResolution".
 */
package unnamed;

public class XResolutionTag extends Tag {
  public static final XResolutionTag instance = new XResolutionTag();

  private XResolutionTag() {
    super(0, 0x011a, "XResolution");
  }
}
