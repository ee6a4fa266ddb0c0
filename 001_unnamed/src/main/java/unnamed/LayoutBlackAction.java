/*
 * Switches the active frame to page index 8 and makes "LayoutBlack" the only one of five controls
 * set to true, clearing "LayoutRGB", "LayoutCyan", "LayoutMagenta" and "LayoutYellow".
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutBlackAction extends ResourceAction {

    public LayoutBlackAction() {
        super("LayoutBlack");
    }

    public void actionPerformed(ActionEvent e) {
        applyLayoutBlack();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void applyLayoutBlack() {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        frame.setPageIndex(8);
        // Only frame and control state change here; no page refresh or sync suspension follows.
        Main.getMainFrame().setControlValue("LayoutBlack", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutCyan", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutYellow", Boolean.FALSE);
    }
}
