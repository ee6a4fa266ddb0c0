/*
 * Action that switches the main frame to mode 12, then applies main frame state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class NewCircleImgAction extends ResourceAction {

    public NewCircleImgAction(){
        super("NewCircleImg");
    }

    public void actionPerformed(ActionEvent e){
        Main.getMainFrame().updateMode(12);
        Main.getMainFrame().applyToActiveDocument();
    }

}
