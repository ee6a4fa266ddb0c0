/*
 * Routes the dialog's close box to cancelAndClose, because the dialog itself does nothing on
 * close.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExportPngWindowListener extends WindowAdapter {
    final ExportPngDialog dialog;

    ExportPngWindowListener(ExportPngDialog dialog) {
      this.dialog = dialog;
    }

    public void windowClosing(WindowEvent e) {
      dialog.cancelAndClose();
    }
  }
