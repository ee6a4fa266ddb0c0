/*
 * Holds the only instance, built once with 10, 0x0124 and "T4 Options".
 */
package unnamed;

public class T4OptionsTag extends Tag {
  public static final T4OptionsTag instance = new T4OptionsTag();

  private T4OptionsTag() {
    super(10, 0x0124, "T4 Options");
  }
}
