/*
 * Swing action that, while a source image is loaded, puts the zoom model back to display type 0
 * and a zoom factor of 1.0.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ActualSizeAction extends ResourceAction {
    private EditorContext context;

    public ActualSizeAction(EditorContext context) {
        super("ActualSize");
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        apply(context);
    }

    public static void apply(EditorContext context) {
        // The display type is set before the zoom, so the 1.0 factor applies in display type 0.
        context.getZoomModel().setDisplayType(0);
        context.getZoomModel().setZoom(1.0F);
    }

    @Override
    public void enable() {
        setEnabled(context.getImageState().getSourceImage() != null);
    }
}
