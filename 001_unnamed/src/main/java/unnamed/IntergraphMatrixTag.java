/*
 * Holds one shared IntergraphMatrixTag, built from codes 10 and 33920 and "Intergraph Matrix".
 */
package unnamed;

public class IntergraphMatrixTag extends Tag {

    public static final IntergraphMatrixTag INSTANCE = new IntergraphMatrixTag();

    private IntergraphMatrixTag() {
        super(10, 33920, "Intergraph Matrix");
    }
}
