/*
 * Exposes one shared ColorSequenceTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class ColorSequenceTag extends Tag
{
    public static final ColorSequenceTag COLOR_SEQUENCE = new ColorSequenceTag();
    
    private ColorSequenceTag()
    {
        super(10, 34017, "Color Sequence");
    }
}
