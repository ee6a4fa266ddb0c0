package unnamed;

/**
 * A sort key of the file list: the column (0 format, 1 name, 2 size, 3 width, 4 date) and its
 * direction mode, -1 (descending) or 1 (ascending). A header click steps from -1 to 1, then starts
 * again.
 */
public class ColumnSortState
{
    private int column;
    private int mode;

    public ColumnSortState(int column, int mode)
    {
        this.column = column;
        this.mode = mode;
    }

    public int getType()
    {
        return column;
    }

    public int getMode()
    {
        return mode;
    }

    /**
     * The descending flag the comparators take.
     */
    public boolean getDirection()
    {
        return mode < 0;
    }

    public boolean isAscending()
    {
        return mode > 0;
    }

    public boolean isLastDirection()
    {
        return mode > 0;
    }

    public int nextDirection()
    {
        return -mode;
    }
}
