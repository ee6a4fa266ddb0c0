/*
 * Action that sets the zoom model's display type back to 0 and repaints the canvas so the change
 * shows at once.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ResetModeAction extends ResourceAction {
    private EditorContext context;

    public ResetModeAction(EditorContext context) {
        super("ResetMode");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        context.getZoomModel().setDisplayType(0);
        context.getListener().repaintCanvas();
    }
}
