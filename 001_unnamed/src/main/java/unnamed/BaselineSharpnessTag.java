/*
 * Exposes one shared BaselineSharpnessTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class BaselineSharpnessTag extends Tag
{
    public static final BaselineSharpnessTag BASELINE_SHARPNESS = new BaselineSharpnessTag();
    
    private BaselineSharpnessTag()
    {
        super(0, 50732, "Baseline Sharpness");
    }
}
