/*
 * Action that switches the main frame to mode 5, then applies main frame state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewRectangleAction extends ResourceAction {

    public NewRectangleAction() {
        super("NewRectangle");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode( 5);
        Main.getMainFrame().applyToActiveDocument();
    }

}
