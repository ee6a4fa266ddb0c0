/*
 * Holds the only instance, built once with 6, 0xfe4e and "White Balance".
 */
package unnamed;

public class WhiteBalanceTag2 extends Tag {
  public static final WhiteBalanceTag2 instance = new WhiteBalanceTag2();

  private WhiteBalanceTag2() {
    super(6, 0xfe4e, "White Balance");
  }
}
