/*
 * Previews the first-column fill by painting the first-column selector button with the colour
 * currently picked in its background combo.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstColumnBackgroundColorListener implements ActionListener {
    final BorderEditor dialog;

    FirstColumnBackgroundColorListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.firstColumnButton
                .setBackground((Color) this.dialog.firstColumnBackgroundColorCombo.getSelectedItem());
    }
}
