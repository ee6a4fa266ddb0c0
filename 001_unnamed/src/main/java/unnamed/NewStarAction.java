/*
 * Action that puts the main frame into mode 15 and then applies that state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewStarAction extends ResourceAction {
    public NewStarAction() {
        super("NewStar");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode(15);
        Main.getMainFrame().applyToActiveDocument();
    }
}
