/*
 * Holds one shared IntergraphFlagRegistersTag, passing codes 10 and 33919 and "Intergraph Flag
 * Registers" to Tag.
 */
package unnamed;

public class IntergraphFlagRegistersTag extends Tag {

    public static final IntergraphFlagRegistersTag INSTANCE = new IntergraphFlagRegistersTag();

    private IntergraphFlagRegistersTag() {
        super(10, 33919, "Intergraph Flag Registers");
    }
}
