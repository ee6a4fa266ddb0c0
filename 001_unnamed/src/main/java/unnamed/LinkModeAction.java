package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LinkModeAction extends ResourceAction {

    public LinkModeAction() {
        super("LinkMode");
    }

    public void actionPerformed(ActionEvent e) {
        // With no open document the mode stays unchanged and actions are not refreshed.
        if(Main.getMainFrame().getDocumentFrame() == null)
            return;

        Main.getMainFrame().setMode(100);
        Main.getMainFrame().updateActions();
    }
}
