/*
 * Action that redoes the last undone filter step with the listener set waiting around the call,
 * enabled only while the filter list's redo history is not empty.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class RedoAction2 extends ResourceAction {
    private EditorContext context;

    public RedoAction2(EditorContext context) {
        super("Redo");
        this.context = context;
    }
     
    @Override
    public void actionPerformed(ActionEvent e) {
        context.getListener().setWaiting(true);
        context.getFilterList().redo();
        context.getListener().setWaiting(false);
    }

    @Override
    public void enable() {
        setEnabled(!context.getFilterList().isRedoEmpty());
    }
}
