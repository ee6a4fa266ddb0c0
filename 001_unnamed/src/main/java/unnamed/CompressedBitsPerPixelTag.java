/*
 * Exposes one shared CompressedBitsPerPixelTag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class CompressedBitsPerPixelTag extends Tag
{
    public static final CompressedBitsPerPixelTag COMPRESSED_BITS_PER_PIXEL = new CompressedBitsPerPixelTag();

    private CompressedBitsPerPixelTag()
    {
        super(6, 37122, "Compressed Bits Per Pixel");
    }
}
