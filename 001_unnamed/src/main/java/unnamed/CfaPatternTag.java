/*
 * Single shared CfaPatternTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CfaPatternTag extends Tag
{
    public static final CfaPatternTag CFA_PATTERN = new CfaPatternTag();
    
    private CfaPatternTag()
    {
        super(6, 41730, "CFAPattern");
    }
}
