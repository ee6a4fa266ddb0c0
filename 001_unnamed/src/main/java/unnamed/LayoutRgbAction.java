/*
 * Switches the active document frame to page index 0, marks the LayoutRGB control as selected and
 * clears LayoutCyan, LayoutMagenta, LayoutYellow and LayoutBlack, so only one of these five shows
 * as chosen. Without an active frame nothing changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutRgbAction extends ResourceAction {

    public LayoutRgbAction() {
        super("LayoutRGB");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutRgb();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void layoutRgb() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        documentFrame.setPageIndex(0);
        Main.getMainFrame().setControlValue("LayoutRGB", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutCyan", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutYellow", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutBlack", Boolean.FALSE);
    }
}
