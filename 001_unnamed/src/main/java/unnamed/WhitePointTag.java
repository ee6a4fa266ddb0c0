/*
 * Holds the only instance, built once with 0, 0x013e and "White Point".
 */
package unnamed;

public class WhitePointTag extends Tag {
  public static final WhitePointTag instance = new WhitePointTag();

  private WhitePointTag() {
    super(0, 0x013e, "White Point");
  }
}
