/*
 * OK button handler that saves all fields into the document and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener2 implements ActionListener {
    
    final DocumentDialog dialog;

    OkListener2(DocumentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.saveAndClose();
    }
}
