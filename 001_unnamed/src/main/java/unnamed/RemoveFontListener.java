/*
 * Removes the selected font directory from the path table model and at once saves the remaining
 * paths to preferences under ExportPDF.FontPath.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveFontListener implements ActionListener {
    final ExportPDFDialog owner;

    RemoveFontListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.fontPathModel.removePath(owner.fontTable.getSelectedRow());
        Preferences.setString("ExportPDF.FontPath", owner.fontPathModel.toPathString());
    }
}
