/*
 * Routes a Cancel click to ColumnDialog.cancel, which saves the dialog bounds and closes it
 * without writing any page.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnCancelListener 
    implements ActionListener {

    final ColumnDialog dialog;

    ColumnCancelListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.dialog.cancel();
    }
    
}
