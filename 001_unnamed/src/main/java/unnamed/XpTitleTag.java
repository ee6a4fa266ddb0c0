/*
 * Holds the only instance, built once with 0, 0x9c9b and "XPTitle".
 */
package unnamed;

public class XpTitleTag extends Tag {
  public static final XpTitleTag instance = new XpTitleTag();

  private XpTitleTag() {
    super(0, 0x9c9b, "XPTitle");
  }
}
