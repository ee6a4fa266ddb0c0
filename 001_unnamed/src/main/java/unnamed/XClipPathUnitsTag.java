/*
 * Holds the only instance, built once with 10, 0x0158 and its label.
 */
package unnamed;

public class XClipPathUnitsTag extends Tag {
  public static final XClipPathUnitsTag instance = new XClipPathUnitsTag();

  private XClipPathUnitsTag() {
    super(10, 0x0158, "XClip Path Units");
  }
}
