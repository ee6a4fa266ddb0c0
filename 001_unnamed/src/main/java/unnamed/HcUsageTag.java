/*
 * Holds one shared HcUsageTag, built from codes 10 and 34030 and "HCUsage".
 */
package unnamed;

public class HcUsageTag extends Tag {

    public static final HcUsageTag INSTANCE = new HcUsageTag();

    private HcUsageTag() {
        super(10, 34030, "HCUsage");
    }
}
