/*
 * OK handler for BorderEditor. It calls insertArray, which builds the table and closes the dialog,
 * or logs bad input and leaves the dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener7 implements ActionListener {
    final BorderEditor dialog;

    OkListener7(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.insertArray();
    }
}
