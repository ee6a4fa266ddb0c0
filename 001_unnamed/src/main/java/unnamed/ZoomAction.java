/*
 * Sets the active document's zoom from a combo box, a button or the zoom toolbar. The texts
 * "AUTO", "WIDTH" and "HEIGHT" select zoom modes 0, 1 and 2; anything else is read as a
 * percentage, clamped to 5–1000%, and applied so that a chosen point, by default the view centre,
 * stays centred. zoomLevels is the ladder the zoom-in and zoom-out actions step through. The
 * compute methods derive fit, width and height zoom factors for a page inside a box, using the
 * screen resolution preference.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ZoomAction extends ResourceAction {

    /**
     * Ascending percentages; the zoom-in and zoom-out actions step to neighbours by index, so the
     * order matters. The trailing comma adds no entry, leaving 19 levels.
     */
    public static final int[] zoomLevels =
            {10, 15, 25, 37, 50, 63, 75, 87, 100, 112, 125, 150, 200, 250, 300, 400, 600, 800, 1000,};

    public ZoomAction() {
        super("Zoom");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // The source must be a JComponent or the cast throws; sources of any other type are
        // ignored.
        JComponent comp = (JComponent) ev.getSource();
        if (comp instanceof JComboBox) {
            setZoom(((JComboBox) comp).getSelectedItem());
        } else if (comp instanceof AbstractButton) {
            setZoom(((AbstractButton) comp).getText());
        } else if (comp instanceof ZoomToolBar) {
            setZoom(new Integer(((ZoomToolBar) comp).getZoomValue()));
        }
    }

    public static void setZoom(Object zoom) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        // Mode names are matched case-insensitively after trimming; zoom must be non-null.
        String z = zoom.toString().trim();
        if ("AUTO".equalsIgnoreCase(z)) {
            frame.setZoomMode(0);
            Main.getMainFrame().setControlValue("ZoomAuto", Boolean.TRUE);
        } else if ("WIDTH".equalsIgnoreCase(z)) {
            frame.setZoomMode(1);
            Main.getMainFrame().setControlValue("ZoomAuto", Boolean.FALSE);
        } else if ("HEIGHT".equalsIgnoreCase(z)) {
            frame.setZoomMode(2);
            Main.getMainFrame().setControlValue("ZoomAuto", Boolean.FALSE);
        } else {
            setZoomAt(z, null);
        }
    }

    public static void setZoomAt(Object zoom, Point pt) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        // Captured before setZoom, so its width and height are the current viewport size used to
        // recentre.
        Rectangle view = frame.getViewport().getViewRect();

        String z = zoom.toString().trim();
        int idx = z.indexOf("%");
        // "150%" and "150" both give 150, with 100 passed as the fallback value; the factor is
        // then clamped to the 0.05–10.0 range.
        int factor = idx < 0 ? ValueConverter.toInt(z, 100) : ValueConverter.toInt(z.substring(0, idx), 100);
        double dbl = ValueConverter.clamp(0.05f, factor / 100.0, 10.0);
        if (dbl == frame.getZoom()) {
            return;
        }

        // Example: zoom 1.0 to 2.0 gives delta 2; with an 800x600 view at (0, 0) the default point
        // is (400, 300) and the new position is (2*400-400, 2*300-300) = (400, 300), keeping the
        // same content point in the middle.
        double delta = dbl / frame.getZoom();
        frame.setZoom(dbl);

        if (pt == null) {
            pt = frame.getViewport().getViewPosition();
            pt.x += view.width / 2;
            pt.y += view.height / 2;
        }

        // Clamped at 0 so the view never starts at a negative position.
        pt.x = (int) Math.max(0, Math.round(delta * pt.x - view.width / 2.0));
        pt.y = (int) Math.max(0, Math.round(delta * pt.y - view.height / 2.0));

        frame.getViewport().setViewPosition(pt);
        Main.getMainFrame().setControlValue("ZoomAuto", Boolean.FALSE);
        Main.getMainFrame().setControlValue("Zoom", Math.round(frame.getZoom() * 100.0) + "%");
    }

    public static double computeFitZoom(PageSequence2 page, Rectangle box) {
        // Resolution is clamped to 10–1000 and divided by 72; at 144 the ratio is 2, so an extent
        // of 600 gives 600*2+16 = 1216 pixels.
        double res =
                ValueConverter.clamp(10.0, Preferences.getDouble("Display.ScreenResolution", 72.0), 1000.0);
        double ratio = res / 72.0;

        double w = page.getExtent() * ratio + 16.0;
        // Layout mode 2 uses the group extent for the width instead of the page extent.
        if (page.getLayoutMode() == 2) {
            w = page.getGroupExtent() * ratio + 16.0;
        }
        double h = page.getFormat().getContentHeight() * ratio + 16.0;

        // Taking the smaller factor makes the page fit both ways: a 800x600 box with w 1216 and h
        // 816 gives min(0.658, 0.735) = 0.658.
        return Math.min((double) box.width / w, (double) box.height / h);
    }

    public static double computeWidthZoom(PageSequence2 page, Rectangle box) {
        double res =
                ValueConverter.clamp(10.0, Preferences.getDouble("Display.ScreenResolution", 72.0), 1000.0);
        double ratio = res / 72.0;

        double w = page.getExtent() * ratio + 16.0;
        if (page.getLayoutMode() == 2) {
            w = page.getGroupExtent() * ratio + 16.0;
        }

        // Width-only fit: for the same 800-wide box and w 1216 the zoom is 0.658.
        return (double) box.width / w;
    }

    public static double computeHeightZoom(PageSequence2 page, Rectangle box) {
        double res =
                ValueConverter.clamp(10.0, Preferences.getDouble("Display.ScreenResolution", 72.0), 1000.0);
        double ratio = res / 72.0;

        double h = page.getFormat().getContentHeight() * ratio + 16.0;

        // Height-only fit: for a 600-high box and h 816 the zoom is 0.735.
        return (double) box.height / h;
    }
}
