/*
 * One shared Reduction Matrix 1 tag; no other instance can be built.
 */
package unnamed;

public class ReductionMatrix1Tag extends Tag {

    public static final ReductionMatrix1Tag INSTANCE = new ReductionMatrix1Tag();

    private ReductionMatrix1Tag() {
        super(10, 0xC625, "Reduction Matrix 1");
    }
}
