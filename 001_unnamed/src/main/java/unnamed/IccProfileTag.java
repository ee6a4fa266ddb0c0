/*
 * Holds one shared IccProfileTag, built from codes 10 and 34675 and "ICC_ Profile".
 */
package unnamed;

public class IccProfileTag extends Tag {

    public static final IccProfileTag INSTANCE = new IccProfileTag();

    private IccProfileTag() {
        super(10, 34675, "ICC_ Profile");
    }
}
