/*
 * Exposes one shared BrightnessValueTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class BrightnessValueTag extends Tag
{
    public static final BrightnessValueTag BRIGHTNESS_VALUE = new BrightnessValueTag();

    private BrightnessValueTag()
    {
        super(6, 37379, "Brightness Value");
    }
}
