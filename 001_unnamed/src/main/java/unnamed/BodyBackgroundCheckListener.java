/*
 * Keeps the body selector button and the body background colour combo in step with the body
 * background check box. When the box is checked, the button shows the combo's colour and the combo
 * is enabled. When it is unchecked, the button goes back to white and the combo is disabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BodyBackgroundCheckListener implements ActionListener {
    final BorderEditor dialog;

    BodyBackgroundCheckListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        if (this.dialog.bodyBackgroundCheck.isSelected()) {
            this.dialog.bodyButton.setBackground((Color) this.dialog.bodyBackgroundColorCombo.getSelectedItem());
            this.dialog.bodyBackgroundColorCombo.setEnabled(true);
        } else {
            this.dialog.bodyButton.setBackground(Color.white);
            this.dialog.bodyBackgroundColorCombo.setEnabled(false);
        }
    }
}
