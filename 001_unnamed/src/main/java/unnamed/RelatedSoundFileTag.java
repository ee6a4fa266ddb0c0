/*
 * One shared Related Sound File tag; no other can be built.
 */
package unnamed;

public class RelatedSoundFileTag extends Tag {

    public static final RelatedSoundFileTag INSTANCE = new RelatedSoundFileTag();

    private RelatedSoundFileTag() {
        super(6, 0xA004, "Related Sound File");
    }
}
