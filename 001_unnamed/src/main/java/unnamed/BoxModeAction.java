/*
 * Action created with the "BoxMode" key; when fired it switches the main frame to mode 0, hides
 * the second toolbar in compact mode, then applies the change to the active document.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class BoxModeAction extends ResourceAction {

    public BoxModeAction() {
        super("BoxMode");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(0);
        if (AppInfo.isCompactMode()) {
            Toolbar2Action.setToolbarVisible(false);
        }
        Main.getMainFrame().applyToActiveDocument();
    }
}
