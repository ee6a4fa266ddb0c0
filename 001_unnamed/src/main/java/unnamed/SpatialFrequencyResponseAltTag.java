/*
 * Holds the only instance, built with 10 and 0xa20c. It shares its label with
 * SpatialFrequencyResponseTag, which passes 0x920c.
 */
package unnamed;

public class SpatialFrequencyResponseAltTag extends Tag {
  public static final SpatialFrequencyResponseAltTag instance = new SpatialFrequencyResponseAltTag();

  private SpatialFrequencyResponseAltTag() {
    super(10, 0xa20c, "Spatial Frequency Response");
  }
}
