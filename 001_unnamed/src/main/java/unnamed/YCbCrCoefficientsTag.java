/*
 * Holds the only instance, built once with 0, 0x0211 and its label.
 */
package unnamed;

public class YCbCrCoefficientsTag extends Tag {
  public static final YCbCrCoefficientsTag instance = new YCbCrCoefficientsTag();

  private YCbCrCoefficientsTag() {
    super(0, 0x0211, "YCbCr Coefficients");
  }
}
