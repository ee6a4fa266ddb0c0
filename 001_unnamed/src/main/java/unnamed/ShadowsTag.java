/*
 * One shared Shadows tag; the private constructor allows no other.
 */
package unnamed;

public class ShadowsTag extends Tag {

    public static final ShadowsTag INSTANCE = new ShadowsTag();

    private ShadowsTag() {
        super(6, 0xFE52, "Shadows");
    }
}
