/*
 * Forwards the Cancel button's action to GotoPageDialog.close, which saves the bounds and disposes
 * the dialog without navigating.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GotoPageCancelListener implements ActionListener {

    final GotoPageDialog dialog;

    GotoPageCancelListener(GotoPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.close();
    }
}
