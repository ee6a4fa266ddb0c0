/*
 * Exposes one shared ColorResponseUnitTag instance; the private constructor blocks creating any
 * others.
 */
package unnamed;

public class ColorResponseUnitTag extends Tag
{
    public static final ColorResponseUnitTag COLOR_RESPONSE_UNIT = new ColorResponseUnitTag();
    
    private ColorResponseUnitTag()
    {
        super(10, 300, "Color Response Unit");
    }
}
