/*
 * Single shared ColorTableTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ColorTableTag extends Tag
{
    public static final ColorTableTag COLOR_TABLE = new ColorTableTag();
    
    private ColorTableTag()
    {
        super(10, 34022, "Color Table");
    }
}
