/*
 * Holds the only instance, built once with 10, 0x0117 and its label.
 */
package unnamed;

public class StripByteCountsTag extends Tag {
  public static final StripByteCountsTag instance = new StripByteCountsTag();

  private StripByteCountsTag() {
    super(10, 0x0117, "StripByteCounts");
  }
}
