/*
 * Opens ExportPngDialog on the active document window and then calls applyToActiveDocument on the
 * main frame; with no active document the action does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ExportPngAction extends ResourceAction {

  public ExportPngAction() {
    super("ExportPNG");
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
    if (documentFrame == null) {
      return;
    }

    new ExportPngDialog(documentFrame);
    Main.getMainFrame().applyToActiveDocument();
  }
}
