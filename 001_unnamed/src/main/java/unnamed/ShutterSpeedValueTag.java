/*
 * One shared Shutter Speed Value tag; no other can be built.
 */
package unnamed;

public class ShutterSpeedValueTag extends Tag {

    public static final ShutterSpeedValueTag INSTANCE = new ShutterSpeedValueTag();

    private ShutterSpeedValueTag() {
        super(6, 0x9201, "Shutter Speed Value");
    }
}
