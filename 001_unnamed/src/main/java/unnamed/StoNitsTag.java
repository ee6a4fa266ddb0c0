/*
 * Holds the only instance, built once with 10, 0x923f and "Sto Nits".
 */
package unnamed;

public class StoNitsTag extends Tag {
  public static final StoNitsTag instance = new StoNitsTag();

  private StoNitsTag() {
    super(10, 0x923f, "Sto Nits");
  }
}
