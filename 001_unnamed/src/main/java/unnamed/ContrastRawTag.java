/*
 * Single shared tag labelled "Contrast" like ContrastTag, but with another number.
 */
package unnamed;

public class ContrastRawTag extends Tag
{
    public static final ContrastRawTag CONTRAST_RAW = new ContrastRawTag();
    
    private ContrastRawTag()
    {
        super(6, 65108, "Contrast");
    }
}
