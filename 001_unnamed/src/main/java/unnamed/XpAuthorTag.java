/*
 * Holds the only instance, built once with 0, 0x9c9d and "XPAuthor".
 */
package unnamed;

public class XpAuthorTag extends Tag {
  public static final XpAuthorTag instance = new XpAuthorTag();

  private XpAuthorTag() {
    super(0, 0x9c9d, "XPAuthor");
  }
}
