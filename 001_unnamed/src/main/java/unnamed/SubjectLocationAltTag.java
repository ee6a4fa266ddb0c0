/*
 * Holds the only instance, built with 6 and 0xa214. Its label matches SubjectLocationTag's, which
 * passes 0x9214.
 */
package unnamed;

public class SubjectLocationAltTag extends Tag {
  public static final SubjectLocationAltTag instance = new SubjectLocationAltTag();

  private SubjectLocationAltTag() {
    super(6, 0xa214, "Subject Location");
  }
}
