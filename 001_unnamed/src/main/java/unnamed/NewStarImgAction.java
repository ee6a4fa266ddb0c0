/*
 * Action that puts the main frame into mode 16 and then applies that state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewStarImgAction extends ResourceAction {
    public NewStarImgAction() {
        super("NewStarImg");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(16);
        Main.getMainFrame().applyToActiveDocument();
    }
}
