/*
 * Holds the only instance, built once with 0, 0x0213 and its label.
 */
package unnamed;

public class YCbCrPositioningTag extends Tag {
  public static final YCbCrPositioningTag instance = new YCbCrPositioningTag();

  private YCbCrPositioningTag() {
    super(0, 0x0213, "YCbCr Positioning");
  }
}
