/*
 * One shared Reduction Matrix 2 tag, built with the value 0xC626.
 */
package unnamed;

public class ReductionMatrix2Tag extends Tag {

    public static final ReductionMatrix2Tag INSTANCE = new ReductionMatrix2Tag();

    private ReductionMatrix2Tag() {
        super(10, 0xC626, "Reduction Matrix 2");
    }
}
