/*
 * Holds the only instance, built once with 0, 0x9c9c and "XPComment".
 */
package unnamed;

public class XpCommentTag extends Tag {
  public static final XpCommentTag instance = new XpCommentTag();

  private XpCommentTag() {
    super(0, 0x9c9c, "XPComment");
  }
}
