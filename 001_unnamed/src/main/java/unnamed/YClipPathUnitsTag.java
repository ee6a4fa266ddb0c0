/*
 * Holds the only instance, built once with 10, 0x0159 and its label.
 */
package unnamed;

public class YClipPathUnitsTag extends Tag {
  public static final YClipPathUnitsTag instance = new YClipPathUnitsTag();

  private YClipPathUnitsTag() {
    super(10, 0x0159, "YClip Path Units");
  }
}
