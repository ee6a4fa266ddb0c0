/*
 * Holds the only instance, built once with 6, 0x8824 and its label.
 */
package unnamed;

public class SpectralSensitivityTag extends Tag {
  public static final SpectralSensitivityTag instance = new SpectralSensitivityTag();

  private SpectralSensitivityTag() {
    super(6, 0x8824, "Spectral Sensitivity");
  }
}
