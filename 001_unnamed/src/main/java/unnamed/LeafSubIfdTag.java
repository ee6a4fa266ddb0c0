/*
 * Singleton Tag built once from 10, 0x888A and the label "Leaf Sub IFD".
 */
package unnamed;

public class LeafSubIfdTag extends Tag {

    public static final LeafSubIfdTag INSTANCE = new LeafSubIfdTag();

    private LeafSubIfdTag() {
        super(10, 0x888A, "Leaf Sub IFD");
    }
}
