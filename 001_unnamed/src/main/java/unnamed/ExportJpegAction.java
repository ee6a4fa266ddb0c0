/*
 * Opens ExportJpegDialog on the active document window and then calls applyToActiveDocument on the
 * main frame; with no active document the action does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ExportJpegAction extends ResourceAction {

  public ExportJpegAction() {
    super("ExportJPEG");
  }

  @Override
  public void actionPerformed(ActionEvent ae) {

    DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
    if (documentFrame == null) {
      return;
    }

    new ExportJpegDialog(documentFrame);
    Main.getMainFrame().applyToActiveDocument();
  }
}
