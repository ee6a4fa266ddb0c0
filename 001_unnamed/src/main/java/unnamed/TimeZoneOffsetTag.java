/*
 * The private constructor gives the sole INSTANCE 6, 0x882A and "Time Zone Offset".
 */
package unnamed;

public class TimeZoneOffsetTag extends Tag {

    public static final TimeZoneOffsetTag INSTANCE = new TimeZoneOffsetTag();

    private TimeZoneOffsetTag() {
        super(6, 0x882A, "Time Zone Offset");
    }
}
