/*
 * One shared Processing Software tag; no other instance can be built.
 */
package unnamed;

public class ProcessingSoftwareTag extends Tag {

    public static final ProcessingSoftwareTag INSTANCE = new ProcessingSoftwareTag();

    private ProcessingSoftwareTag() {
        super(0, 0x000B, "Processing Software");
    }
}
