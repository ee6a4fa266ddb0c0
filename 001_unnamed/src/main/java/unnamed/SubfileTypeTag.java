/*
 * Holds the only instance, built once with 0, 0x00fe and its label.
 */
package unnamed;

public class SubfileTypeTag extends Tag {
  public static final SubfileTypeTag instance = new SubfileTypeTag();

  private SubfileTypeTag() {
    super(0, 0x00fe, "Subfile Type");
  }
}
