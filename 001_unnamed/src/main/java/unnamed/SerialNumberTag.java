/*
 * One shared Serial Number tag; no other can be built.
 */
package unnamed;

public class SerialNumberTag extends Tag {

    public static final SerialNumberTag INSTANCE = new SerialNumberTag();

    private SerialNumberTag() {
        super(6, 0xFDE9, "Serial Number");
    }
}
