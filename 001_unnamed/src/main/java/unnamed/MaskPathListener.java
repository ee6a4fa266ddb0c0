/*
 * Handles actions on the mask dialog's path field. It saves the typed directory under the
 * preference key that matches the mask type, then reloads the preview from that directory.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class MaskPathListener implements ActionListener {

    final MaskDialog dialog;

    MaskPathListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (dialog.maskType == 0) {
            Preferences.setString("Directory.NegativeMask", dialog.pathField.getText());
        } else {
            Preferences.setString("Directory.PositiveMask", dialog.pathField.getText());
        }
        dialog.preview.loadDirectory(new File(dialog.pathField.getText()));
    }
}
