/*
 * Reattaches a box element to the article that parents the saved text style. First it registers an
 * ElementUpdateCommand holding the element's current left, top, column and link mode, so that
 * command can detach it again; the cast assumes that parent is an Article.
 */
package unnamed;

public class RestoreElementCommand implements Command
{

    private BoxElement element;
    private TextStyle arg;

    public RestoreElementCommand(BoxElement element, TextStyle arg)
    {
        this.element = element;
        this.arg = arg;
    }

    @Override
    public void execute()
    {
        element.getUndoManager().addEdit(new ElementUpdateCommand(element, element.getLeft(),
                element.getTop(), element.getColumn(), element.getLinkMode()));
        element.setContainer((Article) arg.getParent());
    }
}
