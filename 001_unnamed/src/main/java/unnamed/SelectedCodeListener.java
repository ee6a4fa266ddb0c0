/*
 * Stores the action command of the clicked radio button as the "SelectedCode" attribute of the
 * product selection panel. The event source must be a JRadioButton for the cast to succeed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

class SelectedCodeListener implements ActionListener {

    final SelectProductPanel panel;

    SelectedCodeListener(SelectProductPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        String property = ((JRadioButton) event.getSource()).getActionCommand();
        panel.setAttribute("SelectedCode", property);
    }

}
