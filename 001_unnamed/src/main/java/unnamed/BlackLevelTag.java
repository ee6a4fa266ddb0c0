/*
 * Single shared BlackLevelTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class BlackLevelTag extends Tag
{
    public static final BlackLevelTag BLACK_LEVEL = new BlackLevelTag();
    
    private BlackLevelTag()
    {
        super(10, 50714, "Black Level");
    }
}
