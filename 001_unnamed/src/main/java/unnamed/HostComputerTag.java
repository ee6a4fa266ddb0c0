/*
 * Holds one shared HostComputerTag, built from codes 0 and 316 and "Host Computer".
 */
package unnamed;

public class HostComputerTag extends Tag {

    public static final HostComputerTag INSTANCE = new HostComputerTag();

    private HostComputerTag() {
        super(0, 316, "Host Computer");
    }
}
