/*
 * Single shared ContrastTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ContrastTag extends Tag
{
    public static final ContrastTag CONTRAST = new ContrastTag();

    private ContrastTag()
    {
        super(6, 41992, "Contrast");
    }
}
