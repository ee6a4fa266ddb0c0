/*
 * Holds one shared FocalLength35mmTag, built from codes 6 and 41989 and its long display name.
 */
package unnamed;

public class FocalLength35mmTag extends Tag {

    public static final FocalLength35mmTag INSTANCE = new FocalLength35mmTag();

    private FocalLength35mmTag() {
        super(6, 41989, "Focal Length In 35mm Format");
    }
}
