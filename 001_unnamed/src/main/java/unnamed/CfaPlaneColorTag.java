/*
 * Exposes one shared CfaPlaneColorTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class CfaPlaneColorTag extends Tag
{
    public static final CfaPlaneColorTag CFA_PLANE_COLOR = new CfaPlaneColorTag();
    
    private CfaPlaneColorTag()
    {
        super(10, 50710, "CFAPlane Color");
    }
}
