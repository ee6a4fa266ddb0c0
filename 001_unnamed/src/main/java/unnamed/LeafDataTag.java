/*
 * Singleton Tag built once from 10, 0x8606 and the label "Leaf Data".
 */
package unnamed;

public class LeafDataTag extends Tag {

    public static final LeafDataTag INSTANCE = new LeafDataTag();

    private LeafDataTag() {
        super(10, 0x8606, "Leaf Data");
    }
}
