/*
 * Cancel handler for BorderEditor. It calls close, which saves the dialog bounds and disposes the
 * dialog without inserting anything.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener12 implements ActionListener {
    final BorderEditor dialog;

    CancelListener12(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.close();
    }
}
