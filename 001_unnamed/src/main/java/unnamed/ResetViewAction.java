/*
 * Action that, while a source image is loaded, sets the zoom model to display type 0 and then
 * calls its reset.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ResetViewAction extends ResourceAction {
    private EditorContext context;

    public ResetViewAction(EditorContext context) {
        super("ResetView");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        context.getZoomModel().setDisplayType(0);
        context.getZoomModel().reset();
    }

    @Override
    public void enable() {
        setEnabled(context.getImageState().getSourceImage() != null);
    }
}
