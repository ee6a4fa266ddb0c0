/*
 * Exposes one shared CustomRenderedTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class CustomRenderedTag extends Tag
{
    public static final CustomRenderedTag CUSTOM_RENDERED = new CustomRenderedTag();
    
    private CustomRenderedTag()
    {
        super(6, 41985, "Custom Rendered");
    }
}
