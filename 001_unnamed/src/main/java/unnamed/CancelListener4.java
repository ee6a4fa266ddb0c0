/*
 * Cancel button handler for the font substitution dialog: stores CANCEL_OPTION as the dialog's
 * result, then disposes it, ending its modal wait.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class CancelListener4 implements ActionListener {

    final FontSubstitutionDialog fsd;

    CancelListener4(FontSubstitutionDialog fsd) {
        this.fsd = fsd;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        fsd.result = JOptionPane.CANCEL_OPTION;
        fsd.dispose();
    }
}
