/*
 * Action whose only effect is setting the zoom model's display type to 2; apply is static and
 * needs only the context.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class SetModeTwoAction extends ResourceAction {
    private EditorContext context;

    public SetModeTwoAction(EditorContext context) {
        super("SetModeTwo");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        context.getZoomModel().setDisplayType(2);
    }
}
