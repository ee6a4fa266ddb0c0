/*
 * Holds the only instance, built once with 6, 0x9214 and its label.
 */
package unnamed;

public class SubjectLocationTag extends Tag {
  public static final SubjectLocationTag instance = new SubjectLocationTag();

  private SubjectLocationTag() {
    super(6, 0x9214, "Subject Location");
  }
}
