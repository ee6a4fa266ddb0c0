package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to switch to the round rectangle creation mode.
 */
public class NewRoundRectAction extends ResourceAction {

    public NewRoundRectAction(){
        super("NewRoundRect");
    }

    public void actionPerformed(ActionEvent e) {
        // Enters mode 13 even when no document is open; nothing checks for one.
        Main.getMainFrame().updateMode( 13);
        Main.getMainFrame().applyToActiveDocument();
    }

}
