/*
 * Listener that flips a card-layout panel to the card named by the text selected in the dialog's
 * image-position combo.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchAction implements ActionListener {

    final JPanel panel;

    final BoxPropertiesDialog owner;

    CardSwitchAction(BoxPropertiesDialog arg, JPanel panel) {
        this.owner = arg;
        this.panel = panel;
    }

    /**
     * The selected item is cast to String; a name with no matching card leaves the current card
     * showing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        ((CardLayout) panel.getLayout()).show(panel, (String)owner.imagePosCombo.getSelectedItem());
    }
}
