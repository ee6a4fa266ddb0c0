/*
 * Single shared CellWidthTag instance; the private constructor prevents further instances.
 */
package unnamed;

public class CellWidthTag extends Tag
{
    public static final CellWidthTag CELL_WIDTH = new CellWidthTag();
    
    private CellWidthTag()
    {
        super(0, 264, "Cell Width");
    }
}
