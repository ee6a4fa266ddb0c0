/*
 * Action that switches the main frame to mode 7, then applies main frame state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewPolygonAction extends ResourceAction {

    public NewPolygonAction(){
        super("NewPolygon");
    }

    public void actionPerformed(ActionEvent e) {
        Main.getMainFrame().updateMode( 7);
        Main.getMainFrame().applyToActiveDocument();
    }

}
