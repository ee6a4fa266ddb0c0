/*
 * Routes an Apply click to ColumnDialog.apply, which writes the column settings and keeps the
 * dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnApplyListener
    implements ActionListener {

    final ColumnDialog dialog;

    ColumnApplyListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.dialog.apply();
    }
    
}
