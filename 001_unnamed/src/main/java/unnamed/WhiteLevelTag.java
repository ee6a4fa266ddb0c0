/*
 * Holds the only instance, built once with 10, 0xc61d and "White Level".
 */
package unnamed;

public class WhiteLevelTag extends Tag {
  public static final WhiteLevelTag instance = new WhiteLevelTag();

  private WhiteLevelTag() {
    super(10, 0xc61d, "White Level");
  }
}
