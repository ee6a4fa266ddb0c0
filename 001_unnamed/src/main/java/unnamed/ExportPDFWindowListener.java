/*
 * Sends the window's close request to closeDialog; this is needed because the dialog's default
 * close operation does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExportPDFWindowListener extends WindowAdapter {
    final ExportPDFDialog owner;

    ExportPDFWindowListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.closeDialog();
    }
}
