/*
 * Enables the first-column border width and colour combos while the first-column border check box
 * is checked, and disables them otherwise, on every click.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstColumnBorderCheckListener implements ActionListener {
    final BorderEditor dialog;

    FirstColumnBorderCheckListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.firstColumnBorderWidthCombo.setEnabled(this.dialog.firstColumnBorderCheck.isSelected());
        this.dialog.firstColumnBorderColorCombo.setEnabled(this.dialog.firstColumnBorderCheck.isSelected());
    }
}
