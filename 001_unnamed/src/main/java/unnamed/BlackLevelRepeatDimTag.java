/*
 * Exposes one shared BlackLevelRepeatDimTag instance; the private constructor blocks creating any
 * other instances.
 */
package unnamed;

public class BlackLevelRepeatDimTag extends Tag
{
    public static final BlackLevelRepeatDimTag BLACK_LEVEL_REPEAT_DIM = new BlackLevelRepeatDimTag();
    
    private BlackLevelRepeatDimTag()
    {
        super(10, 50713, "Black Level Repeat Dim");
    }
}
