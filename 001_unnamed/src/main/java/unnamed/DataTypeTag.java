/*
 * Single shared DataTypeTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class DataTypeTag extends Tag
{
    public static final DataTypeTag DATA_TYPE = new DataTypeTag();
    
    private DataTypeTag()
    {
        super(10, 32996, "Data Type");
    }
}
