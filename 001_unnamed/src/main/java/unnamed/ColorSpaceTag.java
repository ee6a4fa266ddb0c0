/*
 * Single shared ColorSpaceTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ColorSpaceTag extends Tag
{
    public static final ColorSpaceTag COLOR_SPACE = new ColorSpaceTag();

    private ColorSpaceTag()
    {
        super(6, 40961, "Color Space");
    }
}
