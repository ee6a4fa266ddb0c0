/*
 * Holds the only instance, built once with 6, 0x9206 and its label.
 */
package unnamed;

public class SubjectDistanceTag extends Tag {
  public static final SubjectDistanceTag instance = new SubjectDistanceTag();

  private SubjectDistanceTag() {
    super(6, 0x9206, "Subject Distance");
  }
}
