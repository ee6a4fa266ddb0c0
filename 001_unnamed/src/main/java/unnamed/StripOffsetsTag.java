/*
 * Holds the only instance, built once with 10, 0x0111 and its label.
 */
package unnamed;

public class StripOffsetsTag extends Tag {
  public static final StripOffsetsTag instance = new StripOffsetsTag();

  private StripOffsetsTag() {
    super(10, 0x0111, "StripOffsets");
  }
}
