/*
 * Reacts to document windows inside the main frame closing, being closed or being activated. On
 * closing, it brings the frame forward and hands over to CloseDocumentAction. After a close, it
 * saves the split position. It then either shows the first remaining document that is not
 * iconified or, when none remain, clears the glyph, text-metrics and Document3 caches and resets
 * the title. On activation, it copies the frame's ruler, flow-window, zoom and layout state into
 * the main frame's controls and into Preferences, then refreshes actions, tools and the window
 * title.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.VersionInfo;
import com.cytenia.edoc.Main;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class DocumentFrameListener
        extends InternalFrameAdapter {

    @Override
    public void internalFrameClosed(InternalFrameEvent e) {

        DocumentFrame d = (DocumentFrame) e.getSource();
        // All frames share one preference key, so the value from the most recently closed frame is
        // the one kept.
        Preferences.setInt("ThumbArea.DividerLocation", d.getSplitPosition());
        d.updateFlowWindow();

        JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();
        // After displaying a frame, the early return skips updateActions and refreshTools here. If
        // every remaining frame is iconified, the loop finishes and control falls through to those
        // refreshes, with the title left unchanged.
        if (frames.length > 0) {
            for (int i = 0; i < frames.length; i++) {
                if (!frames[i].isIcon()) {
                    ((DocumentFrame) frames[i]).display();
                    return;
                }
            }
        } else {
            // The shared caches are dropped only once the last document frame is gone.
            GlyphImage.clearCache();
            TextMetrics.clearCache();
            Document3.clearCache();
            String title = AppInfo.getProductName() + " " + VersionInfo.getDisplayVersion();
            if (DemoMode.isDemo()) {
                title = title + " - Demo";
            }
            Main.getMainFrame().setTitle(title);

        }

        Main.getMainFrame().updateActions();
        Main.getMainFrame().refreshTools();
    }

    @Override
    public void internalFrameClosing(InternalFrameEvent e) {
        ((DocumentFrame) e.getSource()).display();
        CloseDocumentAction.closeDocument();
    }

    @Override
    public void internalFrameActivated(InternalFrameEvent e) {

        DocumentFrame d = (DocumentFrame) e.getSource();

        // Each visibility flag is written twice: once to the main frame's toggle controls and once
        // to Preferences.
        Main.getMainFrame().setControlValue("SetHorizontalRule", Boolean.valueOf(d.isColumnRulerVisible()));
        Main.getMainFrame().setControlValue("SetVerticalRule", Boolean.valueOf(d.isRowRulerVisible()));
        Main.getMainFrame().setControlValue("SetFlowWindow", Boolean.valueOf(d.isFlowWindowVisible()));
        Preferences.setBoolean("Display.SetVisibleRule_X", d.isColumnRulerVisible());
        Preferences.setBoolean("Display.SetVisibleRule_Y", d.isRowRulerVisible());
        Preferences.setBoolean("Display.FlowWindow", d.isFlowWindowVisible());

        // Zoom mode 0 turns on the ZoomAuto toggle. The zoom factor is shown as a rounded
        // percentage, so 1.25 becomes "125%".
        Main.getMainFrame().setControlValue("ZoomAuto", new Boolean(d.getZoomMode() == 0));
        Main.getMainFrame().setControlValue("Zoom", String.valueOf(Math.round(d.getZoom() * 100.0) + "%"));

        // The layout mode is sent as a string and also drives two toggles: 0 sets LayoutSimple and
        // 2 sets LayoutDouble. Any other value leaves both false.
        Main.getMainFrame().setControlValue("Layout", String.valueOf(d.getDocument().getPageSequence().getLayoutMode()));
        Main.getMainFrame().setControlValue("LayoutSimple", Boolean.valueOf(d.getDocument().getPageSequence().getLayoutMode() == 0));
        Main.getMainFrame().setControlValue("LayoutDouble", Boolean.valueOf(d.getDocument().getPageSequence().getLayoutMode() == 2));
        Main.getMainFrame().setControlValue("LayoutContinous", Boolean.valueOf(d.isContinuousMode()));

        Main.getMainFrame().applyElementStyle(d.getSelectedGroup());
        Main.getMainFrame().updateActions();
        Main.getMainFrame().refreshTools();

        // The same product, version and demo title as on close, followed by " - " and the frame's
        // own title.
        String title = AppInfo.getProductName() + " " + VersionInfo.getDisplayVersion();
        if (DemoMode.isDemo()) {
            title = title + " - Demo";
        }
        Main.getMainFrame().setTitle(title + " - " + d.getTitle());
    }
}
