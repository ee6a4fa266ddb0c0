/*
 * Holds the only instance, built once with 10, 0x014a and "Sub IFD".
 */
package unnamed;

public class SubIfdTag extends Tag {
  public static final SubIfdTag instance = new SubIfdTag();

  private SubIfdTag() {
    super(10, 0x014a, "Sub IFD");
  }
}
