/*
 * Switches the active document frame to page index 6, marks the LayoutMagenta control as selected
 * and clears LayoutRGB, LayoutCyan, LayoutYellow and LayoutBlack, so only one of these five shows
 * as chosen. Without an active frame nothing changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutMagentaAction extends ResourceAction {

    public LayoutMagentaAction() {
        super("LayoutMagenta");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutMagenta();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void layoutMagenta() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        documentFrame.setPageIndex(6);
        Main.getMainFrame().setControlValue("LayoutMagenta", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutCyan", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutYellow", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutBlack", Boolean.FALSE);
    }
}
