/*
 * Exposes one shared BitsPerExtendedRunLengthTag instance, passing its number and label to Tag; no
 * other instances.
 */
package unnamed;

public class BitsPerExtendedRunLengthTag extends Tag
{
    public static final BitsPerExtendedRunLengthTag BITS_PER_EXTENDED_RUN_LENGTH = new BitsPerExtendedRunLengthTag();
    
    private BitsPerExtendedRunLengthTag()
    {
        super(10, 34021, "Bits Per Extended Run Length");
    }
}
