/*
 * Routes an Apply click to BackgroundDialog.apply, which writes the chosen background to the
 * selected pages but keeps the dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundApplyListener
    implements ActionListener {

    final BackgroundDialog dialog;

    BackgroundApplyListener(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {
        this.dialog.apply();
    }
    
}
