/*
 * Restores the default font directories: clearing ExportPDF.FontPath first makes resolveFontPath
 * rebuild the list from FontHelper's directories, which then replace the table's paths.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetFontListener implements ActionListener {
    final ExportPDFDialog owner;

    ResetFontListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Preferences.setString("ExportPDF.FontPath", "");
        owner.fontPathModel.setPaths(owner.resolveFontPath());
    }
}
