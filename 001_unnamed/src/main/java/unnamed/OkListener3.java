/*
 * OK button handler for the font substitution dialog: stores OK_OPTION in the dialog's result
 * before disposing it, so showDialog() returns that value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class OkListener3 implements ActionListener {

    final FontSubstitutionDialog fsd;

    OkListener3(FontSubstitutionDialog fsd) {
        this.fsd = fsd;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        fsd.result = JOptionPane.OK_OPTION;
        fsd.dispose();
    }
}
