/*
 * Routes an Ok click to ColumnDialog.confirm, which writes the settings and closes only when the
 * write succeeds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnOkListener
    implements ActionListener {

    final ColumnDialog dialog;

    ColumnOkListener(ColumnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.dialog.confirm();
    }
    
}
