/*
 * Holds the only instance, built once with 7, 0x000a and its label.
 */
package unnamed;

public class GpsMeasureModeTag extends Tag {
  public static final GpsMeasureModeTag instance = new GpsMeasureModeTag();

  private GpsMeasureModeTag() {
    super(7, 0x000a, "GPS Measure Mode");
  }
}
