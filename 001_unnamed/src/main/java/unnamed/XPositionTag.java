/*
 * Holds the only instance, built once with 0, 0x011e and "XPosition".
 */
package unnamed;

public class XPositionTag extends Tag {
  public static final XPositionTag instance = new XPositionTag();

  private XPositionTag() {
    super(0, 0x011e, "XPosition");
  }
}
