/*
 * Puts the active document's page sequence into layout mode 2, then sets the LayoutDouble control
 * on, LayoutSimple off and the Layout control to "2". Nothing happens when there is no active
 * frame or document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutDoubleAction extends ResourceAction {


    public LayoutDoubleAction() {
        super("LayoutDouble");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutDouble();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void layoutDouble() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        Document2 document = documentFrame.getDocument();
        if (document == null) {
            return;
        }

        PageSequence2 pageLayout = document.getPageSequence();

        // The layout size is recomputed only when the mode actually changes, and the controls
        // below are set either way, so a repeated call only resets them.
        if (pageLayout.getLayoutMode() != 2) {
            pageLayout.setLayoutMode(2);

            documentFrame.updateLayoutSize();
            documentFrame.suspendSync();
        }

        Main.getMainFrame().setControlValue("LayoutDouble", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutSimple", Boolean.FALSE);
        Main.getMainFrame().setControlValue("Layout", "2");
    }
}
