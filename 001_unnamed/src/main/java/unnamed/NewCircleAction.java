/*
 * Action that switches the main frame to mode 11, then applies main frame state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewCircleAction extends ResourceAction {

    public NewCircleAction(){
        super("NewCircle");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode( 11);
        Main.getMainFrame().applyToActiveDocument();
    }

}
