/*
 * Previews the body fill by painting the body selector button with whatever colour is picked in
 * the body background combo. This runs on every selection.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BodyBackgroundColorListener implements ActionListener {
    final BorderEditor dialog;

    BodyBackgroundColorListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.bodyButton.setBackground((Color) this.dialog.bodyBackgroundColorCombo.getSelectedItem());
    }
}
