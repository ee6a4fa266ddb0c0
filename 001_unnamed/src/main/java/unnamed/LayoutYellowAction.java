/*
 * Action that sets the active document frame's page index to 7. It marks the yellow layout control
 * on and turns the RGB, cyan, magenta and black layout controls off.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutYellowAction extends ResourceAction {

    public LayoutYellowAction() {
        super("LayoutYellow");
    }

    public void actionPerformed(ActionEvent e) {
        applyLayoutYellow();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
    * Apply yellow layout to the current document.
    */
    public static void applyLayoutYellow() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
        if(documentFrame == null)
            return;

        documentFrame.setPageIndex(7);

        // Sets all five layout controls, so only yellow is left selected whatever was selected
        // before.
        Main.getMainFrame().setControlValue("LayoutYellow", Boolean.TRUE);
        Main.getMainFrame().setControlValue("LayoutRGB", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutCyan", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutMagenta", Boolean.FALSE);
        Main.getMainFrame().setControlValue("LayoutBlack", Boolean.FALSE);
    }
}
