/*
 * Forwards the OK button's action to GotoPageDialog.applyGoto, which parses the page number and
 * navigates.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GotoPageOkListener implements ActionListener {

    final GotoPageDialog dialog;

    GotoPageOkListener(GotoPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.applyGoto();
    }
}
