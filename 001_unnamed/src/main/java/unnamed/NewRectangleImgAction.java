/*
 * Action that switches the main frame to mode 6, then applies main frame state to the active
 * document, which may be absent.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewRectangleImgAction extends ResourceAction {

    /** Creates new NewRectangleImgAction */
    public NewRectangleImgAction() {
        super("NewRectangleImg");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(6);
        Main.getMainFrame().applyToActiveDocument();
    }

}
