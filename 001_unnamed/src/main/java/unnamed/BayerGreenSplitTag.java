/*
 * Exposes one shared BayerGreenSplitTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class BayerGreenSplitTag extends Tag
{
    public static final BayerGreenSplitTag BAYER_GREEN_SPLIT = new BayerGreenSplitTag();
    
    private BayerGreenSplitTag()
    {
        super(1, 50733, "Bayer Green Split");
    }
}
