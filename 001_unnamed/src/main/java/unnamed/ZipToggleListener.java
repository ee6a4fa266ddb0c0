/*
 * Handles the zip checkbox: it reapplies the dialog's extension rule so that the path's .zip
 * suffix follows the checkbox.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZipToggleListener implements ActionListener {

    final ExportPngDialog dialog;

    ZipToggleListener(ExportPngDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.syncZipExtension();
    }
}
