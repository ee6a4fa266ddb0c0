/*
 * Action that undoes the last filter step with the listener set waiting around the call, enabled
 * only while the filter list's undo history is not empty.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class UndoAction2 extends ResourceAction {
    private EditorContext context;

    public UndoAction2(EditorContext context) {
        super("Undo");
        this.context = context;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        context.getListener().setWaiting(true);
    	context.getFilterList().undo();
        context.getListener().setWaiting(false);
    }

    @Override
    public void enable() {
        setEnabled(!context.getFilterList().isUndoEmpty());
    }
}
