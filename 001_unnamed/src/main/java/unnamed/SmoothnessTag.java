/*
 * Holds the only instance, built once with 6, 0xfe57 and "Smoothness".
 */
package unnamed;

public class SmoothnessTag extends Tag {
  public static final SmoothnessTag instance = new SmoothnessTag();

  private SmoothnessTag() {
    super(6, 0xfe57, "Smoothness");
  }
}
