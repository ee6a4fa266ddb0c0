/*
 * Routes a Cancel click to BackgroundDialog.cancel, which saves the dialog bounds and closes it
 * without writing any page.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundCancelListener
    implements ActionListener {

    final BackgroundDialog dialog;

    BackgroundCancelListener(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {            
        this.dialog.cancel();
    }
    
}
