/*
 * Exposes one shared BaselineNoiseTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class BaselineNoiseTag extends Tag
{
    public static final BaselineNoiseTag BASELINE_NOISE = new BaselineNoiseTag();
    
    private BaselineNoiseTag()
    {
        super(0, 50731, "Baseline Noise");
    }
}
