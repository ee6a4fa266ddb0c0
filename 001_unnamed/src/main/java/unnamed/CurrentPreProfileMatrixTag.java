/*
 * Exposes one shared CurrentPreProfileMatrixTag instance, passing its number and label to Tag; no
 * other instances.
 */
package unnamed;

public class CurrentPreProfileMatrixTag extends Tag
{
    public static final CurrentPreProfileMatrixTag CURRENT_PRE_PROFILE_MATRIX = new CurrentPreProfileMatrixTag();
    
    private CurrentPreProfileMatrixTag()
    {
        super(10, 50834, "Current Pre Profile Matrix");
    }
}
