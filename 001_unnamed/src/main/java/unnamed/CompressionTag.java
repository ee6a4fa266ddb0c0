/*
 * Single shared CompressionTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CompressionTag extends Tag
{
    public static final CompressionTag COMPRESSION = new CompressionTag();
    
    private CompressionTag()
    {
        super(0, 259, "Compression");
    }
}
