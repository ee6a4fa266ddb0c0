/*
 * Switches the main frame to mode 1. Toolbar 2 is forced visible only when AppInfo reports text
 * mode as available, and then the active document is applied.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class TextModeAction extends ResourceAction {

    public TextModeAction() {
        super("TextMode");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        Main.getMainFrame().updateMode(1);
        if (AppInfo.isTextModeAvailable()) {
            Toolbar2Action.setToolbarVisible(true);
        }
        Main.getMainFrame().applyToActiveDocument();
    }
}
