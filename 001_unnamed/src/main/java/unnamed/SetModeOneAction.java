/*
 * Action whose only effect is setting the zoom model's display type to 1; apply is static and
 * needs only the context.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class SetModeOneAction extends ResourceAction {
    private EditorContext context;

    public SetModeOneAction(EditorContext context) {
        super("SetModeOne");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        context.getZoomModel().setDisplayType(1);
    }
}
