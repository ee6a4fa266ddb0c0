/*
 * Forwards the OK button's action to MaskDialog.confirm, which stores the preview's selected file
 * and disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MaskOkListener implements ActionListener {

    final MaskDialog dialog;

    MaskOkListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.confirm();
    }

}
