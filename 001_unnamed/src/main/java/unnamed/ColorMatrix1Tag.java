/*
 * Exposes one shared ColorMatrix1Tag instance; the private constructor blocks creating others.
 */
package unnamed;

public class ColorMatrix1Tag extends Tag
{
    public static final ColorMatrix1Tag COLOR_MATRIX_1 = new ColorMatrix1Tag();
    
    private ColorMatrix1Tag()
    {
        super(10, 50721, "Color Matrix 1");
    }
}
