/*
 * Exposes one shared ComponentsConfigurationTag instance; the private constructor blocks creating
 * any other instances.
 */
package unnamed;

public class ComponentsConfigurationTag extends Tag
{
    public static final ComponentsConfigurationTag COMPONENTS_CONFIGURATION = new ComponentsConfigurationTag();

    private ComponentsConfigurationTag()
    {
        super(6, 37121, "Components Configuration");
    }
}
