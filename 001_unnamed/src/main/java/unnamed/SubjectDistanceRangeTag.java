/*
 * Holds the only instance, built once with 6, 0xa40c and its label.
 */
package unnamed;

public class SubjectDistanceRangeTag extends Tag {
  public static final SubjectDistanceRangeTag instance = new SubjectDistanceRangeTag();

  private SubjectDistanceRangeTag() {
    super(6, 0xa40c, "Subject Distance Range");
  }
}
