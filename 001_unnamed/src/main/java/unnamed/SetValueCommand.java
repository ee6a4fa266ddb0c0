/*
 * Replaces the page at index i of a page sequence with the stored page view when executed.
 */
package unnamed;

public class SetValueCommand implements Command
{

    private PageSequence2 owner;
    private PageView arg;
    private int i;

    public SetValueCommand(PageSequence2 owner, int i, PageView arg)
    {
        this.owner = owner;
        this.i = i;
        this.arg = arg;
    }

    public void execute()
    {
        owner.replacePage(i, arg);
    }

}
