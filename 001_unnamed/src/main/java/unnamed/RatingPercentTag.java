/*
 * One shared Rating Percent tag; no other can be built.
 */
package unnamed;

public class RatingPercentTag extends Tag {

    public static final RatingPercentTag INSTANCE = new RatingPercentTag();

    private RatingPercentTag() {
        super(0, 0x4749, "Rating Percent");
    }
}
