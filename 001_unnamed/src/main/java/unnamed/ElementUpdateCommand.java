/*
 * Detaches a box element from its article and gives it a new location, column and link mode.
 * Before changing anything it registers a RestoreElementCommand as its undo, which reattaches the
 * element and registers this command back, so the two reverse each other.
 */
package unnamed;

public class ElementUpdateCommand implements Command
{

    private BoxElement element;
    /**
     * t receives the x argument and l the y argument, and they are passed to setLocation in that
     * order.
     */
    private double t, l;
    private int col, flags;

    public ElementUpdateCommand(BoxElement element, double x, double y, int col, int flags)
    {
        this.element = element;
        this.t = x;
        this.l = y;
        this.col = col;
        this.flags = flags;
    }

    @Override
    public void execute()
    {
        Article container = element.getContainer();
        ItemList items = container.getItems();
        int index = container.indexOfBoxItem(element);
        // Only acts when the element is found; not-found (-1) does
        // nothing.
        if (index >= 0)
        {
            // The cast assumes the item found at the element's index is an InlineBoxElement.
            InlineBoxElement traceElement = (InlineBoxElement) items.getItem(index);
            container.getUndoManager().addEdit(new RestoreElementCommand(element, traceElement.getStyle()));
            element.setContainer(null);
            element.setLocation(t, l);
            element.setColumn(col);
            element.setLinkMode(flags);
        }
    }
}
