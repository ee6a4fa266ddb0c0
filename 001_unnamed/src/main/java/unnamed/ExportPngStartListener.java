/*
 * Handles the Export button: the export starts only after the typed resolution passes validation,
 * otherwise the dialog stays idle.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPngStartListener
  implements ActionListener
{
  final ExportPngDialog dialog;

  ExportPngStartListener(ExportPngDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    if (dialog.validateResolution())
      dialog.startExport();
  }
}
