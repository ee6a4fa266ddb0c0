/*
 * Holds the only instance, built once with 0, 0x011f and "YPosition".
 */
package unnamed;

public class YPositionTag extends Tag {
  public static final YPositionTag instance = new YPositionTag();

  private YPositionTag() {
    super(0, 0x011f, "YPosition");
  }
}
