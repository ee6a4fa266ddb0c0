/*
 * One shared Scene Type tag; no other can be built.
 */
package unnamed;

public class SceneTypeTag extends Tag {

    public static final SceneTypeTag INSTANCE = new SceneTypeTag();

    private SceneTypeTag() {
        super(6, 0xA301, "Scene Type");
    }
}
