/*
 * Action on the Escape key that toggles the zoom model's grid between 1 and 0, publishes the new
 * state as the Boolean Loupe property on the listener, and gives keyboard focus back to the
 * canvas.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class LoupeAction extends ResourceAction {
    private EditorContext context;

    public LoupeAction(EditorContext context) {
        super("Loupe");
        this.context = context;
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        toggleLoupe(context);
    }

    public static void toggleLoupe(EditorContext context) {
        int loupeMode = 1;
        // Only a current grid of 1 switches to 0; any other value, 0 included, switches to 1.
        if(context.getZoomModel().getGrid() == loupeMode) {
            loupeMode = 0;
        }
        context.getZoomModel().setGrid(loupeMode);
        context.getListener().setProperty("Loupe", loupeMode == 0 ? Boolean.FALSE : Boolean.TRUE);
        context.getListener().getCanvas().requestFocus();
    }


    @Override
    public void enable() {
        setEnabled(context.getImageState().getSourceImage() != null);
    }
}
