/*
 * Switches the main frame to mode 200, then re-applies the main frame's state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ZoomModeAction extends ResourceAction {

    public ZoomModeAction() {
        super("ZoomMode");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        Main.getMainFrame().updateMode(200);
        Main.getMainFrame().applyToActiveDocument();

    }
}
