/*
 * Exposes one shared BlackLevelDeltaHTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class BlackLevelDeltaHTag extends Tag
{
    public static final BlackLevelDeltaHTag BLACK_LEVEL_DELTA_H = new BlackLevelDeltaHTag();
    
    private BlackLevelDeltaHTag()
    {
        super(10, 50715, "Black Level Delta H");
    }
}
