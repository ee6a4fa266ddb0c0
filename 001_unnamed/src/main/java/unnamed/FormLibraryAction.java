/*
 * Resource action named FormLibrary whose trigger only asks the main frame to show its tools
 * window.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to show the form library.
 *
 */
public class FormLibraryAction extends ResourceAction {

    public FormLibraryAction() {
        super("FormLibrary");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().showToolsWindow();
    }
}
