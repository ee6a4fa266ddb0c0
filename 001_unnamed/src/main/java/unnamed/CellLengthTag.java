/*
 * Single shared CellLengthTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CellLengthTag extends Tag
{
    public static final CellLengthTag CELL_LENGTH = new CellLengthTag();
    
    private CellLengthTag()
    {
        super(0, 265, "Cell Length");
    }
}
