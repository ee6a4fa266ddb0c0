/*
 * Holds the only instance, built with 10 and 0x920c. The Alt class reuses this label with 0xa20c.
 */
package unnamed;

public class SpatialFrequencyResponseTag extends Tag {
  public static final SpatialFrequencyResponseTag instance = new SpatialFrequencyResponseTag();

  private SpatialFrequencyResponseTag() {
    super(10, 0x920c, "Spatial Frequency Response");
  }
}
