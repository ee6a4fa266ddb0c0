/*
 * Opens DeletePageDialog on the active document window and then calls applyToActiveDocument on the
 * main frame; with no active document the action does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class DeletePageAction extends ResourceAction {

  public DeletePageAction() {
    super("DeletePage");
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    // applyToActiveDocument runs only after the DeletePageDialog constructor has returned.
    DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
    if (documentFrame == null) {
      return;
    }

    new DeletePageDialog(documentFrame);
    Main.getMainFrame().applyToActiveDocument();
  }
}
