/*
 * Moves a box element to the stored index through moveTo when executed.
 */
package unnamed;

public class SetIndexCommand implements Command
{

    private BoxElement element;
    private int arg;

    public SetIndexCommand(BoxElement element, int arg)
    {
        this.element = element;
        this.arg = arg;
    }

    public void execute()
    {
        element.moveTo(arg);
    }
}
