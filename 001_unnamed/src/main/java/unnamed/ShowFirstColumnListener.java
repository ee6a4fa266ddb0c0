/*
 * When the first-column toggle button is pressed, switches the BorderEditor card panel to the
 * "left" card built by createFirstColumnPanel.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowFirstColumnListener implements ActionListener {
    final BorderEditor dialog;

    ShowFirstColumnListener(final BorderEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        ((CardLayout) this.dialog.cardPanel.getLayout()).show(this.dialog.cardPanel, "left");
    }
}
