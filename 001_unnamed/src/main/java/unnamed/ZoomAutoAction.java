/*
 * Toggles the active frame between zoom mode 0 and mode 4, then sets the "ZoomAuto" control to
 * whether mode 0 is now active and the "Zoom" control to the current zoom as a rounded percentage.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ZoomAutoAction extends ResourceAction {

    public ZoomAutoAction() {
        super("ZoomAuto");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        frame.setZoomMode(frame.getZoomMode() == 0 ? 4 : 0);
        Main.getMainFrame().setControlValue("ZoomAuto", new Boolean(frame.getZoomMode() == 0));
        Main.getMainFrame().setControlValue("Zoom", Math.round(frame.getZoom() * 100.0) + "%");
    }
}
