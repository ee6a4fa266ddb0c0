/*
 * Holds the only instance, built once with 6, 0x9290 and its label.
 */
package unnamed;

public class SubSecTimeTag extends Tag {
  public static final SubSecTimeTag instance = new SubSecTimeTag();

  private SubSecTimeTag() {
    super(6, 0x9290, "Sub Sec Time");
  }
}
