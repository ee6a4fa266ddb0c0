/*
 * Handles the Cancel button. While the exporter reports status 1, it stops that export and returns
 * the dialog to its idle state; otherwise, including when no export was ever started, it closes
 * the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPngCancelListener
  implements ActionListener
{
  final ExportPngDialog dialog;

  ExportPngCancelListener(ExportPngDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    if (dialog.exporter != null) {
      int status = dialog.exporter.getStatus();
      if (status == 1) {
        // The dialog stays open here so that another export can be started.
        dialog.exporter.cancel();
        dialog.progressTimer.stop();
        dialog.progressBar.setVisible(false);
        dialog.progressBar.setValue(0);
        dialog.exportButton.setEnabled(true);
      }
      else {
        dialog.cancelAndClose();
      }
    }
    else {
      dialog.cancelAndClose();
    }
  }
}
