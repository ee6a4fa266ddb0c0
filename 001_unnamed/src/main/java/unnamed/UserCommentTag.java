/*
 * The private constructor gives the sole INSTANCE 6, 0x9286 and "UserComment".
 */
package unnamed;

public class UserCommentTag extends Tag {

    public static final UserCommentTag INSTANCE = new UserCommentTag();

    private UserCommentTag() {
        super(6, 0x9286, "UserComment");
    }
}
