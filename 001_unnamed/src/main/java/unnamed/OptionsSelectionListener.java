/*
 * Switches the preferences dialog's card panel to the page picked in its list, using the selected
 * NamedPanel's getName as the card key.
 */
package unnamed;

import java.awt.CardLayout;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class OptionsSelectionListener implements ListSelectionListener {

    final PreferencesDialog owner;

    OptionsSelectionListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent evt) {

        // Intermediate events during a drag are skipped so the card changes once.
        if (evt.getValueIsAdjusting()) {
            return;
        }

        NamedPanel panel = (NamedPanel) owner.pageList.getSelectedValue();
        ((CardLayout) owner.pageCards.getLayout()).show(owner.pageCards, panel.getName());
    }
}
