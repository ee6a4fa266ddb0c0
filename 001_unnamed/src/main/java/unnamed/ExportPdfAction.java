/*
 * Opens ExportPDFDialog on the active document window and then calls applyToActiveDocument on the
 * main frame; with no active document the action does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ExportPdfAction extends ResourceAction {

  public ExportPdfAction() {
    super("ExportPDF");
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
    if (documentFrame == null) {
      return;
    }

    new ExportPDFDialog(documentFrame);
    Main.getMainFrame().applyToActiveDocument();
  }
}
