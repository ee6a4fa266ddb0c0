/*
 * Starts the JPEG export only after the owner dialog accepts the entered resolution; if it is
 * refused, the dialog stays open and nothing starts.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCheckListener implements ActionListener {
    final ExportJpegDialog owner;

    DialogCheckListener(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.validateResolution()) {
            owner.startExport();
        }
    }
}
