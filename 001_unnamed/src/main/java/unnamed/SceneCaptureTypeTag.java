/*
 * One shared Scene Capture Type tag; no other can be built.
 */
package unnamed;

public class SceneCaptureTypeTag extends Tag {

    public static final SceneCaptureTypeTag INSTANCE = new SceneCaptureTypeTag();

    private SceneCaptureTypeTag() {
        super(6, 0xA406, "Scene Capture Type");
    }
}
