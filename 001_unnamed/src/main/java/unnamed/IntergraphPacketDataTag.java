/*
 * Holds one shared IntergraphPacketDataTag, passing codes 10 and 33918 and "Intergraph Packet
 * Data" to Tag.
 */
package unnamed;

public class IntergraphPacketDataTag extends Tag {

    public static final IntergraphPacketDataTag INSTANCE = new IntergraphPacketDataTag();

    private IntergraphPacketDataTag() {
        super(10, 33918, "Intergraph Packet Data");
    }
}
