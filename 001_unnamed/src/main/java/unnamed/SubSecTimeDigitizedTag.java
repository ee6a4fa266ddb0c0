/*
 * Holds the only instance, built once with 6, 0x9292 and its label.
 */
package unnamed;

public class SubSecTimeDigitizedTag extends Tag {
  public static final SubSecTimeDigitizedTag instance = new SubSecTimeDigitizedTag();

  private SubSecTimeDigitizedTag() {
    super(6, 0x9292, "Sub Sec Time Digitized");
  }
}
