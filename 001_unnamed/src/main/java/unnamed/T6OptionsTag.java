/*
 * Holds the only instance, built once with 10, 0x0125 and "T6 Options".
 */
package unnamed;

public class T6OptionsTag extends Tag {
  public static final T6OptionsTag instance = new T6OptionsTag();

  private T6OptionsTag() {
    super(10, 0x0125, "T6 Options");
  }
}
