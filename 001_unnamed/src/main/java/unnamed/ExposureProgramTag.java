/*
 * Holds one shared ExposureProgramTag, built from codes 6 and 34850 and "Exposure Program".
 */
package unnamed;

public class ExposureProgramTag extends Tag {

    public static final ExposureProgramTag INSTANCE = new ExposureProgramTag();

    private ExposureProgramTag() {
        super(6, 34850, "Exposure Program");
    }
}
