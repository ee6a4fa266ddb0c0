/*
 * Single shared ColorMapTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ColorMapTag extends Tag
{
    public static final ColorMapTag COLOR_MAP = new ColorMapTag();
    
    private ColorMapTag()
    {
        super(10, 320, "Color Map");
    }
}
