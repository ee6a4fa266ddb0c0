/*
 * Enables the body border width and colour combos while the body border check box is checked, and
 * disables them while it is unchecked. This is rechecked on every click.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BodyBorderCheckListener implements ActionListener {
    final BorderEditor dialog;

    BodyBorderCheckListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.dialog.bodyBorderWidthCombo.setEnabled(this.dialog.bodyBorderCheck.isSelected());
        this.dialog.bodyBorderColorCombo.setEnabled(this.dialog.bodyBorderCheck.isSelected());
    }
}
