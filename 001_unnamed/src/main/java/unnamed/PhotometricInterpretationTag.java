/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0x0106 and "Photometric Interpretation".
 */
package unnamed;

public class PhotometricInterpretationTag extends Tag {

    public static final PhotometricInterpretationTag INSTANCE = new PhotometricInterpretationTag();

    private PhotometricInterpretationTag() {
        super(0, 0x0106, "Photometric Interpretation");
    }
}
