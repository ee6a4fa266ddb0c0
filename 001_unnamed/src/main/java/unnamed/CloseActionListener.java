/*
 * Action listener that calls finish on its ProgressDialog whenever the source it is attached to
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {

    final ProgressDialog dialog;

    CloseActionListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.finish();
    }
}
