/*
 * Previews the first-column font colour by setting the first-column selector button's text colour
 * to the picked item.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstColumnFontColorListener implements ActionListener {
    final BorderEditor dialog;

    FirstColumnFontColorListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.firstColumnButton.setForeground((Color) this.dialog.firstColumnFontColorCombo.getSelectedItem());
    }
}
