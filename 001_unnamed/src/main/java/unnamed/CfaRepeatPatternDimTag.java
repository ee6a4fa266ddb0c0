/*
 * Exposes one shared CfaRepeatPatternDimTag instance; the private constructor blocks creating any
 * other instances.
 */
package unnamed;

public class CfaRepeatPatternDimTag extends Tag
{
    public static final CfaRepeatPatternDimTag CFA_REPEAT_PATTERN_DIM = new CfaRepeatPatternDimTag();
    
    private CfaRepeatPatternDimTag()
    {
        super(10, 33421, "CFARepeat Pattern Dim");
    }
}
