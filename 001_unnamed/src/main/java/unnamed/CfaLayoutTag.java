/*
 * Single shared CfaLayoutTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CfaLayoutTag extends Tag
{
    public static final CfaLayoutTag CFA_LAYOUT = new CfaLayoutTag();
    
    private CfaLayoutTag()
    {
        super(10, 50711, "CFALayout");
    }
}
