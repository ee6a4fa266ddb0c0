/*
 * Cancel button handler that closes the document dialog without copying its fields into the
 * document.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener3 implements ActionListener {

    final DocumentDialog dialog;

    CancelListener3(DocumentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.cancel();
    }

}
