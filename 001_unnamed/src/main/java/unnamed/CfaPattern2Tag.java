/*
 * Single shared CfaPattern2Tag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CfaPattern2Tag extends Tag
{
    public static final CfaPattern2Tag CFA_PATTERN_2 = new CfaPattern2Tag();
    
    private CfaPattern2Tag()
    {
        super(10, 33422, "CFAPattern 2");
    }
}
