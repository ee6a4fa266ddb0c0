/*
 * Single shared BrightnessTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class BrightnessTag extends Tag
{
    public static final BrightnessTag BRIGHTNESS = new BrightnessTag();
    
    private BrightnessTag()
    {
        super(6, 65107, "Brightness");
    }
}
