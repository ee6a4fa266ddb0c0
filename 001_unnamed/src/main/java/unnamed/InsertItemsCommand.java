/*
 * Inserts one or more items into an article at i0 and registers a RangeCommand over the inserted
 * span as its undo. It then collapses the cursor just after the new items and marks the article
 * dirty; the list constructor keeps the caller's list itself.
 */
package unnamed;

import java.util.ArrayList;

public class InsertItemsCommand implements Command
{

    private Article owner;
    private ArrayList list;
    private int i0;

    public InsertItemsCommand(Article owner, Element2 item, int i)
    {
        this.owner = owner;
        list = new ArrayList(1);
        list.add(item);
        i0 = i;
    }

    public InsertItemsCommand(Article owner, ArrayList list, int i)
    {
        this.owner = owner;
        this.list = list;
        i0 = i;
    }

    public void execute()
    {
        // Example: inserting two items at index 3 records a delete of range 3 to 5 and leaves the
        // cursor at 5.
        owner.getUndoManager().addEdit(new RangeCommand(owner, i0, i0 + list.size()));
        owner.getItems().addAll(i0, list);
        owner.getCursor().setStart(i0 + list.size());
        owner.getCursor().setEnd(owner.getCursor().getStart());
        owner.dirty = true;
    }

}
