/*
 * Exposes one shared BitsPerSampleTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class BitsPerSampleTag extends Tag
{
    public static final BitsPerSampleTag BITS_PER_SAMPLE = new BitsPerSampleTag();
    
    private BitsPerSampleTag()
    {
        super(0, 258, "Bits Per Sample");
    }
}
