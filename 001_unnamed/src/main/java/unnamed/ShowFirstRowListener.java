/*
 * When the first-row toggle button is pressed, switches the BorderEditor card panel to the "top"
 * card built by createFirstRowPanel.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowFirstRowListener implements ActionListener {
    final BorderEditor dialog;

    ShowFirstRowListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        ((CardLayout) this.dialog.cardPanel.getLayout()).show(this.dialog.cardPanel, "top");
    }
}
