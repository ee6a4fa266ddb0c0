/*
 * Keeps the first-column selector button and background colour combo in step with the first-column
 * background check box. When checked, the button shows the combo's colour and the combo is
 * enabled. When unchecked, the button returns to white and the combo is disabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstColumnBackgroundCheckListener implements ActionListener {
    final BorderEditor dialog;

    FirstColumnBackgroundCheckListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        if (this.dialog.firstColumnBackgroundCheck.isSelected()) {
            this.dialog.firstColumnButton
                    .setBackground((Color) this.dialog.firstColumnBackgroundColorCombo.getSelectedItem());
            this.dialog.firstColumnBackgroundColorCombo.setEnabled(true);
        } else {
            this.dialog.firstColumnButton.setBackground(Color.white);
            this.dialog.firstColumnBackgroundColorCombo.setEnabled(false);
        }
    }
}
