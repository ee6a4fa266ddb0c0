/*
 * Puts the active document's page sequence into layout mode 0, then sets the LayoutSimple control
 * on, LayoutDouble off and the Layout control to "0". Nothing happens when there is no active
 * frame or document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutSimpleAction extends ResourceAction {

    public LayoutSimpleAction() {
        super("LayoutSimple");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        layoutSimple();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void layoutSimple() {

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
        if (pageLayout.getLayoutMode() != 0) {
            pageLayout.setLayoutMode(0);

            documentFrame.updateLayoutSize();
            documentFrame.suspendSync();
        }

        Main.getMainFrame().setControlValue("LayoutSimple", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutDouble", Boolean.FALSE);
        Main.getMainFrame().setControlValue("Layout", "0");
    }
}
