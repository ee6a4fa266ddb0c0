/*
 * Holds the only instance, built once with 10, 0xbc82 and its label.
 */
package unnamed;

public class WidthResolutionTag extends Tag {
  public static final WidthResolutionTag instance = new WidthResolutionTag();

  private WidthResolutionTag() {
    super(10, 0xbc82, "Width Resolution");
  }
}
