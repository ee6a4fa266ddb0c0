/*
 * Apply button handler that stores the document dialog's edits into the document and keeps the
 * dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener2 implements ActionListener {

    final DocumentDialog dialog;

    ApplyListener2(DocumentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.apply();
    }

}
