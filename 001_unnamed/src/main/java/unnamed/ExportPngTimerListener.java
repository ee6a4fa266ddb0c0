/*
 * Progress poller run by the dialog's Timer on the event thread. It mirrors the exporter's current
 * page and page label into the progress bar and stops polling when the exporter reports status 2
 * or 3.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPngTimerListener
  implements ActionListener
{
  final ExportPngDialog dialog;

  ExportPngTimerListener(ExportPngDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.progressBar.setValue(dialog.exporter.getCurrentPage());
    String message = dialog.exporter.getPageLabel();
    // A null label leaves the bar's previous text in place.
    if (message != null) {
      dialog.progressBar.setString(message);
    }
    int status = dialog.exporter.getStatus();
    if (status == 2) {
      dialog.progressTimer.stop();
      dialog.progressBar.setVisible(false);
      dialog.exportButton.setEnabled(true);
      Dialogs.saveBounds((Component) dialog, "ExportPNGPanel");
      dialog.dispose();
    }
    else if (status == 3) {
      // For status 3 the dialog stays open after the error message, so the export can be retried.
      dialog.progressTimer.stop();
      dialog.progressBar.setVisible(false);
      dialog.exportButton.setEnabled(true);
      Dialogs.showError(Messages2.get("ExportPNGPanel.ExportError"));
    }
  }
}
