/*
 * Exposes one shared BestQualityScaleTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class BestQualityScaleTag extends Tag
{
    public static final BestQualityScaleTag BEST_QUALITY_SCALE = new BestQualityScaleTag();
    
    private BestQualityScaleTag()
    {
        super(1, 50780, "Best Quality Scale");
    }
}
