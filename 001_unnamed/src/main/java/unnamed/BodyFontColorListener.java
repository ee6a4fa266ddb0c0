/*
 * Previews the body font colour by setting the body selector button's text colour to the item
 * picked in the body font colour combo.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BodyFontColorListener implements ActionListener {
    final BorderEditor dialog;

    BodyFontColorListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.bodyButton.setForeground((Color) this.dialog.bodyFontColorCombo.getSelectedItem());
    }
}
