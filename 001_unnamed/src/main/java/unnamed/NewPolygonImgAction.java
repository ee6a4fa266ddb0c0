/*
 * Action that switches the main frame to mode 8, then applies main frame state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewPolygonImgAction extends ResourceAction {

    public NewPolygonImgAction(){
        super("NewPolygonImg");
    }

    public void actionPerformed(ActionEvent e){
        Main.getMainFrame().updateMode(8);
        Main.getMainFrame().applyToActiveDocument();
    }

}
