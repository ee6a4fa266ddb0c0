/*
 * Swing Timer callback that polls the running PsExporter on each tick and shows its page progress
 * in the export dialog's progress bar. When the export finishes it stops polling, saves the dialog
 * bounds and disposes the dialog. When the export fails it stops polling, hides the bar,
 * re-enables Export and shows an error, leaving the dialog open for another try.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportProgressListener2 implements ActionListener {

    final ExportPsDialog dialog;

    ExportProgressListener2(ExportPsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.progressBar.setValue(dialog.exporter.getCurrentPage());
        
        String label = dialog.exporter.getPageLabel();
        if (label != null) {
            // A non-null label replaces the percentage text that the bar paints by default.
            dialog.progressBar.setString(label);
        }
        
        // status 2: export finished, status 3: export failed
        if (dialog.exporter.getStatus() == 2) {
            dialog.progressTimer.stop();
            dialog.progressBar.setVisible(false);
            dialog.exportButton.setEnabled(true);
            Dialogs.saveBounds((Component) dialog, "ExportPSPanel");
            dialog.dispose();
            
        } else if (dialog.exporter.getStatus() == 3) {
            dialog.progressTimer.stop();
            dialog.progressBar.setVisible(false);
            dialog.exportButton.setEnabled(true);
            
            Dialogs.showError(Messages2.get("ExportPSPanel.ExportError"));
        }
    }

}
