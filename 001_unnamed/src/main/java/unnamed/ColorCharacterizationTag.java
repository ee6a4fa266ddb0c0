/*
 * Exposes one shared ColorCharacterizationTag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class ColorCharacterizationTag extends Tag
{
    public static final ColorCharacterizationTag COLOR_CHARACTERIZATION = new ColorCharacterizationTag();
    
    private ColorCharacterizationTag()
    {
        super(10, 34029, "Color Characterization");
    }
}
