/*
 * One shared Profile Type tag; no other can be built.
 */
package unnamed;

public class ProfileTypeTag extends Tag {

    public static final ProfileTypeTag INSTANCE = new ProfileTypeTag();

    private ProfileTypeTag() {
        super(10, 0x0191, "Profile Type");
    }
}
