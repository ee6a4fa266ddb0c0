/*
 * Holds the only instance, built once with 0, 0x0131 and "Software".
 */
package unnamed;

public class SoftwareTag extends Tag {
  public static final SoftwareTag instance = new SoftwareTag();

  private SoftwareTag() {
    super(0, 0x0131, "Software");
  }
}
