/*
 * Holds the only instance, built once with 7, 0x0008 and its label.
 */
package unnamed;

public class GpsSatellitesTag extends Tag {
  public static final GpsSatellitesTag instance = new GpsSatellitesTag();

  private GpsSatellitesTag() {
    super(7, 0x0008, "GPS Satellites");
  }
}
