/*
 * Steps the zoom down to the previous entry of the shared level list, around the view centre
 * (zoomOut) or around a given point (zoomOutAt). The list is scanned upward from its second entry,
 * and the first level at or above the current zoom, within 0.01, selects the level before it.
 * Example: 100% matches 100 and gives 87%; 95% also gives 87%.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

public class ZoomOutAction extends ResourceAction {

    public ZoomOutAction() {
        super("ZoomOut");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        zoomOut();
    }

    public static void zoomOut() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        double z = frame.getZoom() * 100.0;
        // Above 1000.01% no level matches and the zoom is left as is; at 10% the result is 10%
        // again, which setZoomAt skips as unchanged.
        for (int ii = 1; ii < ZoomAction.zoomLevels.length; ii++) {
            if (z <= ZoomAction.zoomLevels[ii] + 0.01) {
                ZoomAction.setZoom(new Integer(ZoomAction.zoomLevels[ii - 1]));
                return;
            }
        }
    }

    public static void zoomOutAt(int x, int y) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        double z = frame.getZoom() * 100.0;
        for (int ii = 1; ii < ZoomAction.zoomLevels.length; ii++) {
            // The 0.01 tolerance lets a zoom just over a level count as that level. The chosen level is centred on (x,y).
            if (z <= ZoomAction.zoomLevels[ii] + 0.01) {
                ZoomAction.setZoomAt(new Integer(ZoomAction.zoomLevels[ii - 1]), new Point(x, y));
                return;
            }
        }
    }
}
