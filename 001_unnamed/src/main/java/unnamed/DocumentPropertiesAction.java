/*
 * Opens a DocumentDialog on the active frame's document when the action fires. Afterwards it
 * suspends that frame's sync and reapplies the main frame's settings to the active document. With
 * no active document it does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class DocumentPropertiesAction extends ResourceAction {

  public DocumentPropertiesAction() {
    super("DocumentProperties");
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
    if (documentFrame == null) {
      return;
    }

    new DocumentDialog(documentFrame.getDocument());
    documentFrame.suspendSync();
    Main.getMainFrame().applyToActiveDocument();

  }
}
