/*
 * One shared Rating tag; the private constructor allows no other.
 */
package unnamed;

public class RatingTag extends Tag {

    public static final RatingTag INSTANCE = new RatingTag();

    private RatingTag() {
        super(0, 0x4746, "Rating");
    }
}
