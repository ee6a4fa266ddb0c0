/*
 * Overwrites consecutive article items starting at i0 with the stored list. The items it replaces
 * are collected into a new ReplaceItemsCommand, which is registered as the undo, so executing each
 * in turn swaps the two sets back and forth.
 */
package unnamed;

import java.util.ArrayList;

public class ReplaceItemsCommand implements Command
{

    private Article owner;
    private ArrayList list;
    private int i0;

    public ReplaceItemsCommand(Article owner, ArrayList list, int i0)
    {
        this.owner = owner;
        this.list = list;
        this.i0 = i0;
    }

    public void execute()
    {
        ArrayList redoList = new ArrayList(list.size());
        ItemList items = owner.getItems();
        for (int i = 0; i < list.size(); i++)
        {
            redoList.add(items.getItem(i0 + i));
            items.setItem(i0 + i, (Element2) list.get(i));
        }
        owner.getUndoManager().addEdit(new ReplaceItemsCommand(owner, redoList, i0));
        // Example: replacing three items at index 2 sets the cursor end to 2 and its start to 5.
        owner.getCursor().setEnd(i0);
        owner.getCursor().setStart(i0 + list.size());
    }

}
