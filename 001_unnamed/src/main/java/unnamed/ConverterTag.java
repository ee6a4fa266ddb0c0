/*
 * Single shared ConverterTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class ConverterTag extends Tag
{
    public static final ConverterTag CONVERTER = new ConverterTag();
    
    private ConverterTag()
    {
        super(6, 65101, "Converter");
    }
}
