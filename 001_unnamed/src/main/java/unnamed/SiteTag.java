/*
 * Holds the only instance, built once with 10, 0x84e0 and "Site".
 */
package unnamed;

public class SiteTag extends Tag {
  public static final SiteTag instance = new SiteTag();

  private SiteTag() {
    super(10, 0x84e0, "Site");
  }
}
