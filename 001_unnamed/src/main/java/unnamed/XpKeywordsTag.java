/*
 * Holds the only instance, built once with 0, 0x9c9e and "XPKeywords".
 */
package unnamed;

public class XpKeywordsTag extends Tag {
  public static final XpKeywordsTag instance = new XpKeywordsTag();

  private XpKeywordsTag() {
    super(0, 0x9c9e, "XPKeywords");
  }
}
