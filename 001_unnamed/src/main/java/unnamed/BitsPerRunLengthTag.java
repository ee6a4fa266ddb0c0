/*
 * Exposes one shared BitsPerRunLengthTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class BitsPerRunLengthTag extends Tag
{
    public static final BitsPerRunLengthTag BITS_PER_RUN_LENGTH = new BitsPerRunLengthTag();
    
    private BitsPerRunLengthTag()
    {
        super(10, 34020, "Bits Per Run Length");
    }
}
