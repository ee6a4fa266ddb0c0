/*
 * Steps the active document's zoom up to the next entry of the shared level list, either around
 * the view centre (zoomIn) or around a given point (zoomInAt). The list is scanned downward from
 * the second-highest level, and the first level not above the current zoom selects the one after
 * it. Example: 100% or 105% both match 100 and step to 112%.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

public class ZoomInAction extends ResourceAction {

    public ZoomInAction() {
        super("ZoomIn");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        zoomIn();
    }

    public static void zoomIn() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        double z = frame.getZoom() * 100.0;
        for (int ii = ZoomAction.zoomLevels.length - 2; ii >= 0; ii--) {
            // The 0.01 tolerance makes 99.995% count as 100 and step to 112% instead of to 100%;
            // below 10% no level matches and the zoom is left unchanged.
            if (z >= ZoomAction.zoomLevels[ii] - 0.01) {
                ZoomAction.setZoom(new Integer(ZoomAction.zoomLevels[ii + 1]));
                return;
            }
        }
    }

    public static void zoomInAt(int x, int y) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        double z = frame.getZoom() * 100.0;
        for (int ii = ZoomAction.zoomLevels.length - 2; ii >= 0; ii--) {
            if (z >= ZoomAction.zoomLevels[ii]) {
                ZoomAction.setZoomAt(new Integer(ZoomAction.zoomLevels[ii + 1]), new Point(x, y));
                return;
            }
        }
    }
}
