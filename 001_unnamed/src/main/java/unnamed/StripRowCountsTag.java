/*
 * Holds the only instance, built once with 10, 0x022f and its label.
 */
package unnamed;

public class StripRowCountsTag extends Tag {
  public static final StripRowCountsTag instance = new StripRowCountsTag();

  private StripRowCountsTag() {
    super(10, 0x022f, "Strip Row Counts");
  }
}
