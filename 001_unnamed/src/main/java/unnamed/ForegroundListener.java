/*
 * Sets the first-row preview button's text color to the one picked in the font color combo, whose
 * items are cast to Color.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForegroundListener implements ActionListener {

    final BorderEditor owner;

    ForegroundListener(BorderEditor owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.firstRowButton.setForeground((Color) owner.firstRowFontColorCombo.getSelectedItem());
    }
}
