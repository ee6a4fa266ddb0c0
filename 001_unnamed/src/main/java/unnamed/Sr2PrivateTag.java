/*
 * Holds the only instance, built once with 10, 0xc634 and "SR2Private".
 */
package unnamed;

public class Sr2PrivateTag extends Tag {
  public static final Sr2PrivateTag instance = new Sr2PrivateTag();

  private Sr2PrivateTag() {
    super(10, 0xc634, "SR2Private");
  }
}
