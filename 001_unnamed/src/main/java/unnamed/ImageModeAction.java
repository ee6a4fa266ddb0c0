/*
 * Action that switches the main frame to mode 2, hides the second toolbar when the application is
 * embedded, and applies state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ImageModeAction extends ResourceAction {

    public ImageModeAction() {
        super("ImageMode");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(2);

        if (com.cytenia.edoc.AppInfo.isEmbedded()) {
            Toolbar2Action.setToolbarVisible(false);
        }
        Main.getMainFrame().applyToActiveDocument();
    }
}
