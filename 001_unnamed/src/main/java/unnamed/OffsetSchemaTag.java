/*
 * Singleton Tag created once with 6, 0xEA1D and the label "Offset Schema".
 */
package unnamed;

public class OffsetSchemaTag extends Tag {

    public static final OffsetSchemaTag INSTANCE = new OffsetSchemaTag();

    private OffsetSchemaTag() {
        super(6, 0xEA1D, "Offset Schema");
    }
}
