/*
 * Holds the only instance, built once with 0, 0x9c9f and "XPSubject".
 */
package unnamed;

public class XpSubjectTag extends Tag {
  public static final XpSubjectTag instance = new XpSubjectTag();

  private XpSubjectTag() {
    super(0, 0x9c9f, "XPSubject");
  }
}
