/*
 * Exposes one shared ColorMatrix2Tag instance; the private constructor blocks creating others.
 */
package unnamed;

public class ColorMatrix2Tag extends Tag
{
    public static final ColorMatrix2Tag COLOR_MATRIX_2 = new ColorMatrix2Tag();
    
    private ColorMatrix2Tag()
    {
        super(10, 50722, "Color Matrix 2");
    }
}
