/*
 * Handles the Add button on the PDF export dialog's font-path tab: lets the user pick a directory,
 * appends it to the shared path table model and saves the model's combined path string.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

class AddFontListener implements ActionListener {
    final ExportPDFDialog owner;

    AddFontListener(ExportPDFDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MacDirChooser chooser = new MacDirChooser(Main.getMainFrame(), AppPaths.homeDir);
        int op = chooser.showDialog();
        if (op == JFileChooser.APPROVE_OPTION) {
            owner.fontPathModel.addPath(chooser.getSelectedFile().getPath());
            // Saving at once keeps the added directory even if the export dialog is later
            // cancelled.
            Preferences.setString("ExportPDF.FontPath", owner.fontPathModel.toPathString());
        }
    }
}
