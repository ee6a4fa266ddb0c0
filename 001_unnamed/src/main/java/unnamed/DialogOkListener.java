/*
 * Forwards its action event to ExportJpegDialog.updateZipExtension and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener {
    final ExportJpegDialog owner;

    DialogOkListener(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.updateZipExtension();
    }
}
