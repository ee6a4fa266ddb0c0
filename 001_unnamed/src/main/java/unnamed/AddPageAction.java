/*
 * Action set up through ResourceAction with the "AddPage" key that opens an AddPageDialog for the
 * active document frame.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")
public class AddPageAction extends ResourceAction {

    public AddPageAction() {
        super("AddPage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        // With no active document there is nothing to add a page to, so the action does nothing.
        if (docFrame == null) {
            return;
        }
        new AddPageDialog(docFrame);
    }
}
