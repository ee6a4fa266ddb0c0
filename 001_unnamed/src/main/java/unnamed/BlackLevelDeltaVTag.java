/*
 * Exposes one shared BlackLevelDeltaVTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class BlackLevelDeltaVTag extends Tag
{
    public static final BlackLevelDeltaVTag BLACK_LEVEL_DELTA_V = new BlackLevelDeltaVTag();
    
    private BlackLevelDeltaVTag()
    {
        super(10, 50716, "Black Level Delta V");
    }
}
