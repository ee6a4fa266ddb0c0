/*
 * Holds one shared GpsInfoTag, built from codes 10 and 34853 and "GPSInfo".
 */
package unnamed;

public class GpsInfoTag extends Tag {

    public static final GpsInfoTag INSTANCE = new GpsInfoTag();

    private GpsInfoTag() {
        super(10, 34853, "GPSInfo");
    }
}
