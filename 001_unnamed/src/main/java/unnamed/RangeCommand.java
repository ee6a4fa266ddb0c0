/*
 * Deletes an article's items from i0 up to i1; the single-index constructor covers one item, i to
 * i+1, matching the undo InsertItemsCommand records.
 */
package unnamed;

public class RangeCommand implements Command
{

    private Article owner;
    private int i0, i1;

    public RangeCommand(Article owner, int i)
    {
        this(owner, i, i + 1);
    }

    public RangeCommand(Article owner, int i0, int i1)
    {
        this.owner = owner;
        this.i0 = i0;
        this.i1 = i1;
    }

    public void execute()
    {
        owner.deleteItems(i0, i1);
    }
}
