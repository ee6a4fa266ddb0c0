/*
 * Brings the card registered as "center" to the front of the editor's card panel, whose layout
 * must be a CardLayout or the cast fails.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowCardListener implements ActionListener {

    final BorderEditor owner;

    ShowCardListener(BorderEditor owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        ((CardLayout) owner.cardPanel.getLayout()).show(owner.cardPanel, "center"); //NOI18N
    }
}
