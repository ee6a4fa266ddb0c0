/*
 * The private constructor gives the sole INSTANCE 10, 0x80A4 and "Wang Annotation".
 */
package unnamed;

public class WangAnnotationTag extends Tag {

    public static final WangAnnotationTag INSTANCE = new WangAnnotationTag();

    private WangAnnotationTag() {
        super(10, 0x80A4, "Wang Annotation");
    }
}
