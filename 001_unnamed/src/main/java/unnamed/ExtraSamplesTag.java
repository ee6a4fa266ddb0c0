/*
 * Holds one shared ExtraSamplesTag, built from codes 10 and 338 and "Extra Samples".
 */
package unnamed;

public class ExtraSamplesTag extends Tag {

    public static final ExtraSamplesTag INSTANCE = new ExtraSamplesTag();

    private ExtraSamplesTag() {
        super(10, 338, "Extra Samples");
    }
}
