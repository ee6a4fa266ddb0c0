/*
 * Action that puts the main frame into mode 14 and then applies that state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewRoundRectImgAction extends ResourceAction {
    public NewRoundRectImgAction() {
        super("NewRoundRectImg");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(14);
        Main.getMainFrame().applyToActiveDocument();
    }
}
