/*
 * Export button handler; all the work, from saving preferences to starting the export thread and
 * progress timer, happens in ExportPDFDialog.startExport.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportStartListener implements ActionListener {
    final ExportPDFDialog owner;

    ExportStartListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.startExport();
    }
}
