/*
 * Switches the first-row background on or off from its check box: when checked, the button takes
 * the combo's color and the combo is enabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundToggleListener implements ActionListener {

    final BorderEditor owner;

    BackgroundToggleListener(BorderEditor owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (owner.firstRowBackgroundCheck.isSelected()) {
            owner.firstRowButton.setBackground((Color) owner.firstRowBackgroundColorCombo.getSelectedItem());
            owner.firstRowBackgroundColorCombo.setEnabled(true);
        } else {
            // Unchecked: the button reverts to white and the combo is greyed out until the box is
            // checked again.
            owner.firstRowButton.setBackground(Color.white);
            owner.firstRowBackgroundColorCombo.setEnabled(false);
        }
    }
}
