/*
 * Exposes one shared CodingMethodsTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class CodingMethodsTag extends Tag
{
    public static final CodingMethodsTag CODING_METHODS = new CodingMethodsTag();
    
    private CodingMethodsTag()
    {
        super(10, 403, "Coding Methods");
    }
}
