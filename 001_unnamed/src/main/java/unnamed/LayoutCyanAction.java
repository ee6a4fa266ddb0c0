/*
 * Switches the active document frame to page index 5, marks the LayoutCyan control as selected and
 * clears LayoutRGB, LayoutMagenta, LayoutYellow and LayoutBlack, so only one of these five shows
 * as chosen. Without an active frame nothing changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutCyanAction extends ResourceAction {


    public LayoutCyanAction() {
        super("LayoutCyan");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutCyan();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void layoutCyan() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        documentFrame.setPageIndex(5);
        Main.getMainFrame().setControlValue("LayoutCyan", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutYellow", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutBlack", Boolean.FALSE);
    }
}
