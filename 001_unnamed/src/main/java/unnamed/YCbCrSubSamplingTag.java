/*
 * Holds the only instance, built once with 0, 0x0212 and its label.
 */
package unnamed;

public class YCbCrSubSamplingTag extends Tag {
  public static final YCbCrSubSamplingTag instance = new YCbCrSubSamplingTag();

  private YCbCrSubSamplingTag() {
    super(0, 0x0212, "YCbCr Sub Sampling");
  }
}
