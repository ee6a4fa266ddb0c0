/*
 * Action that, while a source image is loaded, sets the zoom model to display type 0 and then asks
 * it to fit the view.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class FitViewAction extends ResourceAction {
    private EditorContext context;

    public FitViewAction(EditorContext context) {
        super("FitView");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        context.getZoomModel().setDisplayType(0);
        context.getZoomModel().fitView();
    }

    @Override
    public void enable() {
        setEnabled(context.getImageState().getSourceImage() != null);
    }
}
