/*
 * Holds the only instance, built once with 6, 0x9291 and its label.
 */
package unnamed;

public class SubSecTimeOriginalTag extends Tag {
  public static final SubSecTimeOriginalTag instance = new SubSecTimeOriginalTag();

  private SubSecTimeOriginalTag() {
    super(6, 0x9291, "Sub Sec Time Original");
  }
}
