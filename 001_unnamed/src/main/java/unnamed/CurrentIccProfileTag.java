/*
 * Exposes one shared CurrentIccProfileTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class CurrentIccProfileTag extends Tag
{
    public static final CurrentIccProfileTag CURRENT_ICC_PROFILE = new CurrentIccProfileTag();
    
    private CurrentIccProfileTag()
    {
        super(10, 50833, "Current ICCProfile");
    }
}
