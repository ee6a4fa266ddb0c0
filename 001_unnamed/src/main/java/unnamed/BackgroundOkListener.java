/*
 * Routes an Ok click, or Enter through the default button, to BackgroundDialog.confirm, which
 * applies the change and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundOkListener
    implements ActionListener {

    final BackgroundDialog dialog;

    BackgroundOkListener(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {
        this.dialog.confirm();
    }
    
}
