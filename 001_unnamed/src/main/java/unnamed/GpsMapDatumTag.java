/*
 * Holds the only instance, built once with 7, 0x0012 and its label.
 */
package unnamed;

public class GpsMapDatumTag extends Tag {
  public static final GpsMapDatumTag instance = new GpsMapDatumTag();

  private GpsMapDatumTag() {
    super(7, 0x0012, "GPS Map Datum");
  }
}
